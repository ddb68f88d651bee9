// Stand-in for World.
package net.minecraft;

public class class_1937 {
    final class_1863 recipeManager = new class_1863();

    public class_1863 method_8433() { return recipeManager; }
}
