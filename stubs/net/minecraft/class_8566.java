// Stand-in for RecipeInputInventory.
package net.minecraft;

import java.util.*;

public class class_8566 {
    public final class_1799[] stacks = Collections.nCopies(9, class_1799.EMPTY).toArray(new class_1799[9]);

    public class_9694 recipeInput() { return new class_9694(List.of(stacks)); }
}
