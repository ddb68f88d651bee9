/*
 * Mixes into class_1729 around method_17697: at its start it stores the passed recipe when
 * comp_1932().method_12836() equals "customrecipe", otherwise null, and after it returns it calls
 * method_7668 on slot 1 for such recipes. customrecipe$getBookRecipe reads the stored value back.
 */
package fr.mivivan.customrecipe.mixin;

import fr.mivivan.customrecipe.CustomRecipeBookSelection;

import net.minecraft.class_1703;
import net.minecraft.class_1729;
import net.minecraft.class_8786;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1729.class)
public abstract class AbstractRecipeScreenHandlerMixin implements CustomRecipeBookSelection {

    @Unique
    private class_8786<?> customrecipe$bookRecipe;

    @Inject(method = "method_17697", at = @At("HEAD"))
    private void customrecipe$rememberBookRecipe(boolean craftAll, class_8786<?> recipe, class_3222 player, CallbackInfo ci) {
        // Other recipes reset the field to null, so a recipe from an earlier call does not linger.
        this.customrecipe$bookRecipe =
                recipe.comp_1932().method_12836().equals("customrecipe")
                        ? recipe
                        : null;
    }

    @Inject(method = "method_17697", at = @At("RETURN"))
    private void customrecipe$refreshCustomBookResult(boolean craftAll, class_8786<?> recipe, class_3222 player, CallbackInfo ci) {
        // This runs after the original body, so the call on slot 1 follows whatever that body
        // changed.
        if (recipe.comp_1932().method_12836().equals("customrecipe")) {
            ((class_1703) (Object) this).method_7611(1).method_7668();
        }
    }

    @Override
    public class_8786<?> customrecipe$getBookRecipe() {
        // This is null before the first method_17697 call and after any call with another recipe.
        return this.customrecipe$bookRecipe;
    }
}
