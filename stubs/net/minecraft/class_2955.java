// Stand-in for InputSlotFiller.
package net.minecraft;

import java.util.List;

public record class_2955(class_1729 handler) {
    public void method_12826(class_3222 player, class_8786<?> recipe, boolean craftAll) {
        if (player.method_14253().method_14878(recipe)) method_12821(recipe, craftAll);
    }

    public void method_12821(class_8786<?> recipe, boolean craftAll) {
        if (handler.method_7652(recipe)) return;
        List<class_1792> items = ((class_3955) recipe.comp_1933()).items();
        // Stacks of one are made from nothing; Minecraft's filler moves items from the player's
        // inventory.
        for (int i = 0; i < 9; i++) handler.setStack(i, i < items.size() ? new class_1799(items.get(i), 1) : class_1799.EMPTY);
    }
}
