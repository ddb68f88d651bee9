// Stand-in for AbstractRecipeScreenHandler.
package net.minecraft;

public abstract class class_1729 extends class_1703 {
    public void method_17697(boolean craftAll, class_8786<?> recipe, class_3222 player) {
        method_59963();
        try {
            new class_2955(this).method_12826(player, recipe, craftAll);
        } finally {
            method_59964(recipe);
        }
    }

    public abstract boolean method_7652(class_8786<?> recipe);
    /**
     * Empty here, so each stack set during a fill updates the result; Minecraft waits for
     * method_59964.
     */
    public void method_59963() {}
    public abstract void method_59964(class_8786<?> recipe);
    public abstract void setStack(int slot, class_1799 stack);
}
