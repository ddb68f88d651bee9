/*
 * Tests run on the Example crafting table: a test may write config/customrecipe.json through
 * config, then fills the grid, clicks recipes in the book and checks the result count, the grid
 * counts, the lookups or the book selection. The constructor deletes the file and clears
 * ConfigLoader's cache, and JUnit builds a new instance for each test method, so each test starts
 * from the defaults.
 */
package fr.mivivan.customrecipe;

import static org.junit.jupiter.api.Assertions.*;

import game.Example;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;

import org.junit.jupiter.api.Test;

class CustomRecipeTest extends Example {
    CustomRecipeTest() throws Exception {
        config(null);
    }

    // Writes the config file (none for null) and has ConfigLoader read it anew.
    static void config(String json) throws Exception {
        Path file = Path.of("config", "customrecipe.json");
        Files.deleteIfExists(file);
        if (json != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, json);
        }
        // ConfigLoader reads the file only while this field is null, so it is reset by reflection;
        // without this a test would keep an earlier test's settings.
        Field loaded = ConfigLoader.class.getDeclaredField("config");
        loaded.setAccessible(true);
        loaded.set(null, null);
    }

    @Test
    void recipeBlockedByIdGivesWayToAnAllowedOne() throws Exception {
        config("{'disabled_recipes': ['minecraft:torch']}");
        player.method_14253().unlock(vanilla);
        fill(1);
        // Vanilla matches and is unlocked, yet the result is the custom 8, not vanilla's 4,
        // because minecraft:torch is disabled.
        click(vanilla);
        assertEquals(8, table.result.stack.count());
        assertEquals(Optional.of(custom), firstMatch());
        assertEquals(List.of(custom), allMatches());
    }

    @Test
    void variantIsBlockedOnlyWhileTheGridHoldsItsMaterial() throws Exception {
        config("{'disabled_recipe_variants': [{'recipe_id': 'minecraft:torch', 'material_id': 'minecraft:coal'},"
                + "{'recipe_id': 'customrecipe:torch', 'material_id': 'minecraft:charcoal'}]}");
        // Coal in the grid triggers only the first rule; the charcoal rule leaves the custom
        // recipe in.
        fill(1);
        assertEquals(List.of(custom), allMatches());
    }

    @Test
    void emptyListsLeaveTheLookupsAsTheyAre() throws Exception {
        config("{'disabled_recipes': [], 'disabled_recipe_variants': []}");
        fill(1);
        assertEquals(List.of(vanilla, custom), allMatches());
    }

    @Test
    void missingFileOrKeyMeansAnEmptyList() throws Exception {
        assertTrue(ConfigLoader.get().disabled_recipes.isEmpty());
        config("{}");
        assertTrue(ConfigLoader.get().disabled_recipe_variants.isEmpty());
    }

    @Test
    void pickedCustomRecipeStaysTheResultWhileTheGridMatchesIt() {
        player.method_14253().unlock(vanilla);
        fill(1);
        click(custom);
        assertEquals(8, table.result.stack.count());
        // Emptying the grid drops the pick, so refilling gives the first match, vanilla's 4.
        fill(0);
        fill(1);
        assertEquals(4, table.result.stack.count());
        click(custom);
        click(vanilla);
        assertEquals(4, table.result.stack.count());
    }

    @Test
    void customRecipeFillsTheGridWithoutBeingUnlocked() {
        // Vanilla is not unlocked, so its click leaves the grid empty.
        click(vanilla);
        assertEquals(0, table.input.stacks[0].count());
        click(custom);
        assertEquals(1, table.input.stacks[0].count());
    }

    @Test
    void customRecipeIsLaidOutAgainWhenTheGridAlreadyMatches() {
        player.method_14253().unlock(vanilla);
        fill(2);
        // The filler leaves a matching grid as it is, keeping the stacks of 2.
        click(vanilla);
        assertEquals(2, table.input.stacks[0].count());
        click(custom);
        assertEquals(1, table.input.stacks[0].count());
    }

    @Test
    void bookSelectionIsTheLastCustomRecipePicked() {
        click(custom);
        assertEquals(custom, ((CustomRecipeBookSelection) table).customrecipe$getBookRecipe());
        click(vanilla);
        assertNull(((CustomRecipeBookSelection) table).customrecipe$getBookRecipe());
    }
}
