/*
 * One config entry pairing a recipe id with a material id.
 */
package fr.mivivan.customrecipe;

public class RecipeVariantRule {
    public String recipe_id;
    public String material_id;
}
