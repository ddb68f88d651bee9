package fr.mivivan.customrecipe.mixin;

import fr.mivivan.customrecipe.ConfigLoader;
import fr.mivivan.customrecipe.ModConfig;
import fr.mivivan.customrecipe.RecipeVariantRule;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Enforces config.disabled_recipes and config.disabled_recipe_variants in the
 * recipe manager's lookups, so blocked recipes are never returned as matches.
 * When neither list has entries, the lookups are left untouched.
 */
@Mixin(class_1863.class)
public abstract class RecipeManagerCraftingFilterMixin {
    /**
     * Gives the full list of recipes of one type, which the allowed-recipe scan walks in order.
     */
    @Shadow public abstract <I extends class_9695, T extends class_1860<I>> List<class_8786<T>> method_30027(class_3956<T> type);

    /**
     * Replaces the lookup with a scan that returns the first matching recipe
     * that is not blocked, so a blocked recipe cannot hide an allowed one.
     */
    @Inject(method = "method_8132(Lnet/minecraft/class_3956;Lnet/minecraft/class_9695;Lnet/minecraft/class_1937;)Ljava/util/Optional;", at = @At("HEAD"), cancellable = true)
    private <I extends class_9695, T extends class_1860<I>> void customrecipe$findAllowedMatch(class_3956<T> type, I input, class_1937 world, CallbackInfoReturnable<Optional<class_8786<T>>> cir) {
        ModConfig config = ConfigLoader.get();
        if (config.disabled_recipes.isEmpty() && config.disabled_recipe_variants.isEmpty()) {
            return;
        }
        // Setting a value at HEAD cancels the original lookup, so its own result is never
        // computed.
        cir.setReturnValue(findAllowedMatch(type, input, world, config));
    }

    /**
     * Reuses the cached recipe only when it is not blocked and still matches the
     * input; otherwise falls back to the allowed-recipe scan.
     */
    @Inject(method = "method_59993(Lnet/minecraft/class_3956;Lnet/minecraft/class_9695;Lnet/minecraft/class_1937;Lnet/minecraft/class_8786;)Ljava/util/Optional;", at = @At("HEAD"), cancellable = true)
    private <I extends class_9695, T extends class_1860<I>> void customrecipe$findAllowedCachedMatch(class_3956<T> type, I input, class_1937 world, class_8786<T> cachedRecipe, CallbackInfoReturnable<Optional<class_8786<T>>> cir) {
        ModConfig config = ConfigLoader.get();
        if (config.disabled_recipes.isEmpty() && config.disabled_recipe_variants.isEmpty()) {
            return;
        }
        // Checked before matching so a blocked cached recipe is never returned; a null cache goes
        // straight to the scan.
        if (cachedRecipe != null && !isBlocked(cachedRecipe, input, config)
                && cachedRecipe.comp_1933().method_8115(input, world)) {
            cir.setReturnValue(Optional.of(cachedRecipe));
            return;
        }
        cir.setReturnValue(findAllowedMatch(type, input, world, config));
    }

    // Removes blocked recipes from the list of all matching recipes.
    @Inject(method = "method_17877(Lnet/minecraft/class_3956;Lnet/minecraft/class_9695;Lnet/minecraft/class_1937;)Ljava/util/List;", at = @At("RETURN"), cancellable = true)
    private <I extends class_9695, T extends class_1860<I>> void customrecipe$filterAllMatches(class_3956<T> type, I input, class_1937 world, CallbackInfoReturnable<List<class_8786<T>>> cir) {
        ModConfig config = ConfigLoader.get();
        if (config.disabled_recipes.isEmpty() && config.disabled_recipe_variants.isEmpty()) {
            return;
        }
        // Runs at RETURN on the original result; the list built by toList() is unmodifiable.
        cir.setReturnValue(cir.getReturnValue().stream()
                .filter(entry -> !isBlocked(entry, input, config))
                .toList());
    }

    /** A recipe is blocked by its id, or by a conditional (recipe, crafting material)
        rule whose material is present in the crafting grid being evaluated. */
    private static boolean isBlocked(class_8786<?> entry, class_9695 input, ModConfig config) {
        // The id is compared as its exact string form, with no normalisation, so config entries
        // must be written the same way.
        if (config.disabled_recipes.contains(entry.comp_1932().toString())) {
            return true;
        }
        // Variant rules apply only to class_3955 recipes checked against a class_9694 input; any
        // other pairing is blocked by id alone.
        if (entry.comp_1933() instanceof class_3955 && input instanceof class_9694 craftingInput) {
            // Several rules may name the same recipe; any one whose material is present blocks it.
            for (RecipeVariantRule rule : config.disabled_recipe_variants) {
                if (!entry.comp_1932().toString().equals(rule.recipe_id)) {
                    continue;
                }

                // One non-empty stack of the material in any slot is enough; its count does not
                // matter.
                for (class_1799 stack : craftingInput.method_59989()) {
                    if (!stack.method_7960() && class_7923.field_41178.method_10221(stack.method_7909()).toString().equals(rule.material_id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> findAllowedMatch(class_3956<T> type, I input, class_1937 world, ModConfig config) {
        // The first allowed match in list order wins, so the order from method_30027 decides
        // between several matching recipes.
        for (class_8786<T> entry : this.method_30027(type)) {
            if (!isBlocked(entry, input, config)
                    && entry.comp_1933().method_8115(input, world)) {
                return Optional.of(entry);
            }
        }
        return Optional.empty();
    }
}
