// Stand-in for Recipe.
package net.minecraft;

public interface class_1860<I extends class_9695> {
    boolean method_8115(class_9695 input, class_1937 world);
}
