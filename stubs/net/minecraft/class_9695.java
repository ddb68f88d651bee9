// Stand-in for RecipeInput.
package net.minecraft;

public interface class_9695 {
}
