// Stand-in for ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    final class_3441 recipeBook = new class_3441();

    public class_3441 method_14253() { return recipeBook; }
}
