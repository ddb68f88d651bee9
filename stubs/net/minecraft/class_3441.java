// Stand-in for ServerRecipeBook.
package net.minecraft;

import java.util.*;

public class class_3441 {
    final Set<class_2960> unlocked = new HashSet<>();

    public boolean method_14878(class_8786<?> recipe) { return unlocked.contains(recipe.comp_1932()); }
    public void unlock(class_8786<?> recipe) { unlocked.add(recipe.comp_1932()); }
}
