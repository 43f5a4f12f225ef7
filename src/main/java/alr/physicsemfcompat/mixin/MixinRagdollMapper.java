/*
 * Cancels Physics Mod's cuboid filtering in the ragdoll mapper only when the shared ragdoll flag
 * is set and the entity was found to have an EMF model; in every other case the original filtering
 * runs.
 */
package alr.physicsemfcompat.mixin;

import alr.physicsemfcompat.EMFCompat;
import alr.physicsemfcompat.PhysicsEMFCompat;
import alr.physicsemfcompat.PhysicsModAccess;

import net.diebuddies.physics.ragdoll.RagdollMapper;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = RagdollMapper.class, remap = false)
public class MixinRagdollMapper {

    // skip cuboid filtering for entities with an EMF model while a ragdoll is being blockified
    @Inject(method = "filterCuboidsFromEntities", at = @At("HEAD"), cancellable = true)
    private static void physicsemfcompat$skipFilterForEMF(Entity entity, EntityModel model, CallbackInfo ci) {
        // isEMFModel reflects the entity passed to the latest EMFCompat.prepare call, which the
        // blockify head hook makes for the entity being blockified.
        if (PhysicsModAccess.disabledEMFModel && EMFCompat.isEMFModel()) {
            PhysicsEMFCompat.LOGGER.debug("[MixinRagdollMapper] skipping filterCuboidsFromEntities for EMF ragdoll: {}",
                    entity.getClass().getSimpleName());
            ci.cancel();
        }
    }
}
