// Stand-in for CraftingRecipeInput.
package net.minecraft;

import java.util.List;

/**
 * Holds only the stacks; Minecraft's version also keeps the grid's width and height.
 */
public record class_9694(List<class_1799> method_59989) implements class_9695 {
}
