/*
 * Wraps Physics Mod's blockifyEntity. At its head it checks whether the entity has an EMF model
 * and sets the shared ragdoll flag from the entity's configured physics type. At its return it
 * clears the flag. In between, the EMF-side hooks read the flag to force the vanilla model and to
 * skip cuboid filtering.
 */
package alr.physicsemfcompat.mixin;

import alr.physicsemfcompat.EMFCompat;
import alr.physicsemfcompat.PhysicsEMFCompat;
import alr.physicsemfcompat.PhysicsModAccess;

import net.diebuddies.config.ConfigMobs;
import net.diebuddies.physics.PhysicsMod;
import net.diebuddies.physics.settings.mobs.MobPhysicsType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PhysicsMod.class, remap = false)
public class MixinPhysicsMod {

    // ragdoll types force the vanilla model for the duration of blockifyEntity
    @Inject(method = "blockifyEntity", at = @At("HEAD"))
    private static void physicsemfcompat$onBlockifyHead(Level level, LivingEntity entity, CallbackInfo ci) {
        // Refreshes the EMF answer for this entity; otherwise the mapper hook would read the value
        // left by a previous entity.
        EMFCompat.prepare(entity);
        MobPhysicsType type = ConfigMobs.getMobSetting(entity).getType();
        // Only these three ragdoll types set the flag; any other type leaves it false.
        boolean isRagdoll = type == MobPhysicsType.RAGDOLL
                || type == MobPhysicsType.RAGDOLL_BREAK
                || type == MobPhysicsType.RAGDOLL_BREAK_BLOOD;
        PhysicsModAccess.disabledEMFModel = isRagdoll;
        PhysicsEMFCompat.LOGGER.debug("[MixinPhysicsMod] blockifyEntity: entity={} type={} isRagdoll={} emfModel={}",
                entity.getClass().getSimpleName(), type, isRagdoll, EMFCompat.isEMFModel());
    }

    @Inject(method = "blockifyEntity", at = @At("RETURN"))
    private static void physicsemfcompat$onBlockifyReturn(Level level, LivingEntity entity, CallbackInfo ci) {
        // Cleared unconditionally so the vanilla override does not carry over into later rendering
        // of other entities.
        PhysicsModAccess.disabledEMFModel = false;
    }
}
