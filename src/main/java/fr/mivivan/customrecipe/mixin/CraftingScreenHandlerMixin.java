/*
 * Lets a recipe picked from the recipe book steer crafting-grid updates in class_1714. Selecting a
 * recipe stores it on the handler when its id namespace is "customrecipe". The static grid-update
 * method then passes that stored recipe to the recipe manager in place of the one the original
 * call supplied. The value lives per handler until a non-matching grid or another book selection
 * clears it, so selection must come before the update.
 */
package fr.mivivan.customrecipe.mixin;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1731;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8566;
import net.minecraft.class_8786;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1714.class)
public abstract class CraftingScreenHandlerMixin {
    /**
     * Null means no book recipe applies; only the two methods below read or write it.
     */
    @Unique
    private class_8786<class_3955> customrecipe$bookRecipe;

    /**
     * Remembers the recipe chosen from the recipe book when it belongs to the
     * "customrecipe" namespace; any other selection clears the remembered recipe.
     */
    @Inject(method = "method_59964", at = @At("HEAD"))
    private void customrecipe$rememberBookRecipe(class_8786<class_3955> recipe, CallbackInfo ci) {
        customrecipe$bookRecipe =
                recipe.comp_1932().method_12836().equals("customrecipe")
                        ? recipe : null;
    }

    /**
     * Prefers the remembered book recipe while it still matches the grid. Once it
     * no longer matches, the remembered recipe is cleared so later lookups use the
     * normal cached recipe.
     */
    @Redirect(
            method = "method_17399",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1863;method_59993(Lnet/minecraft/class_3956;Lnet/minecraft/class_9695;Lnet/minecraft/class_1937;Lnet/minecraft/class_8786;)Ljava/util/Optional;"))
    private static Optional<class_8786<class_3955>> customrecipe$keepBookRecipe(
            class_1863 manager, class_3956<class_3955> type, class_9695 input, class_1937 world,
            class_8786<class_3955> requested, class_1703 handler, class_1937 enclosingWorld,
            class_1657 player, class_8566 inventory, class_1731 resultInventory,
            class_8786<class_3955> currentRecipe) {
        class_8786<class_3955> preferred = requested;
        if (handler instanceof class_1714) {
            // The cast goes through Object because the mixin type is unrelated to class_1714 at
            // compile time; at runtime the handler carries this field.
            CraftingScreenHandlerMixin mixin = (CraftingScreenHandlerMixin) (Object) handler;
            class_8786<class_3955> saved = mixin.customrecipe$bookRecipe;
            // A non-crafting input or a grid that no longer fits clears the saved recipe, so later
            // updates stop preferring it.
            if (saved != null && input instanceof class_9694 craftingInput
                    && saved.comp_1933().method_8115(craftingInput, world)) {
                preferred = saved;
            } else if (saved != null) {
                mixin.customrecipe$bookRecipe = null;
            }
        }
        // The manager still checks preferred: RecipeManagerCraftingFilterMixin reuses it only when
        // unblocked and matching, otherwise it scans for an allowed match.
        return manager.method_59993(type, (class_9694) input, world, preferred);
    }
}
