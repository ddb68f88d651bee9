package fr.mivivan.customrecipe;

import net.minecraft.class_1860;

public interface CustomRecipeBookSelection {
    class_1860<?> customrecipe$getBookRecipe();

}
