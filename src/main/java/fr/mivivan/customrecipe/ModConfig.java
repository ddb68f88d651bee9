/*
 * Gson target for the config file; keys left out keep empty lists.
 */
package fr.mivivan.customrecipe;

import java.util.List;

public class ModConfig {
    public List<String> disabled_recipes = List.of();
    public List<RecipeVariantRule> disabled_recipe_variants = List.of();
}
