/*
 * Redirects two invocations inside class_2955 so that recipes whose comp_1932().method_12836()
 * equals "customrecipe" get a fixed result, while all other recipes keep the result of the
 * original call.
 */
package fr.mivivan.customrecipe.mixin;

import net.minecraft.class_1729;
import net.minecraft.class_8786;
import net.minecraft.class_2955;
import net.minecraft.class_3441;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_2955.class)
public abstract class InputSlotFillerMixin {

    @Redirect(
            method = "method_12826(Lnet/minecraft/class_3222;Lnet/minecraft/class_8786;Z)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3441;method_14878(Lnet/minecraft/class_8786;)Z"
            )
    )
    private boolean customrecipe$allowVisibleCustomRecipe(class_3441 recipeBook, class_8786<?> recipe) {
        // This short-circuits, so a "customrecipe" recipe yields true without calling
        // method_14878, even where the recipe book would return false. Any other recipe gets the
        // book's own answer.
        return recipe.comp_1932().method_12836().equals("customrecipe")
                || recipeBook.method_14878(recipe);
    }

    @Redirect(
            method = "method_12821(Lnet/minecraft/class_8786;Z)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1729;method_7652(Lnet/minecraft/class_8786;)Z"
            )
    )
    private boolean customrecipe$refillSelectedCustomRecipe(class_1729 handler, class_8786 recipe) {
        // For a "customrecipe" recipe this returns false and never invokes method_7652 on the
        // handler. Other recipes return exactly what method_7652 returns.
        return !recipe.comp_1932().method_12836().equals("customrecipe")
                && handler.method_7652(recipe);
    }
}
