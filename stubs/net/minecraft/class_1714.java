// Stand-in for CraftingScreenHandler.
package net.minecraft;

public class class_1714 extends class_1729 {
    public final class_8566 input = new class_8566();
    public final class_1731 result = new class_1731();
    final class_3222 player;
    final class_1937 world;

    public class_1714(class_3222 player, class_1937 world) { this.player = player; this.world = world; }

    public void setStack(int slot, class_1799 stack) { input.stacks[slot] = stack; method_7609(); }
    public void method_7609() { method_17399(this, world, player, input, result, null); }
    public boolean method_7652(class_8786<?> recipe) { return recipe.comp_1933().method_8115(input.recipeInput(), world); }
    public void method_59964(class_8786<?> recipe) { method_17399(this, world, player, input, result, (class_8786<class_3955>) recipe); }

    protected static void method_17399(class_1703 handler, class_1937 world, class_1657 player, class_8566 input, class_1731 result, class_8786<class_3955> recipe) {
        // Only stores the match's result; Minecraft also checks that the player may craft it and
        // sends the slot to the client.
        result.stack = world.method_8433().method_59993(class_3956.field_17545, input.recipeInput(), world, recipe).map(entry -> entry.comp_1933().result()).orElse(class_1799.EMPTY);
    }
}
