// Stand-in for RecipeManager.
package net.minecraft;

import java.util.*;
import java.util.stream.Stream;

public class class_1863 {
    final Map<class_3956<?>, List<class_8786<?>>> recipes = new HashMap<>();

    public <T extends class_1860<?>> class_8786<T> add(class_3956<T> type, String namespace, String path, T recipe) {
        class_8786<T> entry = new class_8786<>(new class_2960(namespace, path), recipe);
        recipes.computeIfAbsent(type, key -> new ArrayList<>()).add(entry);
        return entry;
    }

    public List<class_8786<?>> method_30027(class_3956<?> type) { return recipes.getOrDefault(type, List.of()); }
    public Optional<class_8786<?>> method_8132(class_3956<?> type, class_9695 input, class_1937 world) { return matches(type, input, world).findFirst(); }
    public List<class_8786<?>> method_17877(class_3956<?> type, class_9695 input, class_1937 world) { return matches(type, input, world).toList(); }

    public <T extends class_1860<?>> Optional<class_8786<T>> method_59993(class_3956<T> type, class_9695 input, class_1937 world, class_8786<T> cached) {
        return cached != null && cached.comp_1933().method_8115(input, world) ? Optional.of(cached) : (Optional) method_8132(type, input, world);
    }

    Stream<class_8786<?>> matches(class_3956<?> type, class_9695 input, class_1937 world) {
        return method_30027(type).stream().filter(entry -> entry.comp_1933().method_8115(input, world));
    }
}
