/*
 * Cast a class_1729 instance to this to read its stored recipe.
 */
package fr.mivivan.customrecipe;

import net.minecraft.class_8786;

public interface CustomRecipeBookSelection {
    class_8786<?> customrecipe$getBookRecipe();

}
