// Stand-in for the game's part: a crafting table and two torch recipes; main fills the grid, then clicks in the book.
package game;

import java.util.*;

import net.minecraft.*;

public class Example {
    public static final class_1792 COAL = item("coal"), STICK = item("stick"), TORCH = item("torch");
    public final class_1937 world = new class_1937();
    public final class_3222 player = new class_3222();
    public final class_1714 table = new class_1714(player, world);
    public final class_8786<class_3955> vanilla = torch("minecraft", 4), custom = torch("customrecipe", 8);

    static class_1792 item(String path) { return new class_1792(new class_2960("minecraft", path)); }

    class_8786<class_3955> torch(String namespace, int count) {
        return world.method_8433().add(class_3956.field_17545, namespace, "torch", new class_3955(List.of(COAL, STICK), new class_1799(TORCH, count)));
    }

    public void fill(int count) {
        table.setStack(0, new class_1799(COAL, count));
        table.setStack(1, new class_1799(STICK, count));
    }

    public void click(class_8786<?> recipe) { table.method_17697(false, recipe, player); }
    public Optional<class_8786<?>> firstMatch() { return world.method_8433().method_8132(class_3956.field_17545, table.input.recipeInput(), world); }
    public List<class_8786<?>> allMatches() { return world.method_8433().method_17877(class_3956.field_17545, table.input.recipeInput(), world); }

    static String show(class_1799 stack) { return stack.method_7960() ? "-" : stack.count() + " " + stack.method_7909().id(); }

    void print(String step) {
        System.out.println(step + ": result " + show(table.result.stack) + ", grid " + Arrays.stream(table.input.stacks).map(Example::show).toList()
                + ", first match " + firstMatch().map(class_8786::comp_1932).orElse(null) + ", all matches " + allMatches().stream().map(class_8786::comp_1932).toList());
    }

    public static void main(String[] args) {
        Example game = new Example();
        game.fill(1);
        game.print("coal and a stick in the grid");
        game.click(game.custom);
        game.print("book click on customrecipe:torch");
    }
}
