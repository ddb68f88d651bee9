// Stand-in for RecipeType.
package net.minecraft;

public class class_3956<T> {
    public static final class_3956<class_3955> field_17545 = new class_3956<>();
}
