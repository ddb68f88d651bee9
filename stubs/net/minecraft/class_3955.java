// Stand-in for CraftingRecipe, as one shapeless recipe.
package net.minecraft;

import java.util.*;

public record class_3955(List<class_1792> items, class_1799 result) implements class_1860<class_9694> {
    public boolean method_8115(class_9695 input, class_1937 world) {
        List<class_1792> rest = new ArrayList<>(items);
        return ((class_9694) input).method_59989().stream().allMatch(stack -> stack.method_7960() || rest.remove(stack.method_7909())) && rest.isEmpty();
    }
}
