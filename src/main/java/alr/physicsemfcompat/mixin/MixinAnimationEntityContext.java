/*
 * Hooks EMF's forced-vanilla-model check so that, while the shared ragdoll flag is set, EMF
 * reports every entity as forced to the vanilla model.
 */
package alr.physicsemfcompat.mixin;

import alr.physicsemfcompat.PhysicsModAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import traben.entity_model_features.models.animation.EMFAnimationEntityContext;

// safe to load without EMF — target class is optional
@Pseudo
@Mixin(value = EMFAnimationEntityContext.class, remap = false)
public class MixinAnimationEntityContext {

    /**
     * Runs at the head, and setting a return value cancels the original check, so true wins over
     * EMF's own decision; when the flag is false the original method runs untouched.
     */
    @Inject(at = @At("HEAD"), method = "isEntityForcedToVanillaModel", cancellable = true)
    private static void physicsemfcompat$forceVanillaForRagdoll(CallbackInfoReturnable<Boolean> info) {
        if (PhysicsModAccess.disabledEMFModel) {
            info.setReturnValue(true);
        }
    }
}
