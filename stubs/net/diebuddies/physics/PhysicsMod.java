// Stand-in for Physics Mod's PhysicsMod: the blockify pass.
package net.diebuddies.physics;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.diebuddies.config.ConfigMobs;
import net.diebuddies.physics.ragdoll.RagdollMapper;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import traben.entity_model_features.EMFManager;
import traben.entity_model_features.models.animation.EMFAnimationEntityContext;

public class PhysicsMod {
    private static final PhysicsMod INSTANCE = new PhysicsMod();

    public boolean blockify;
    public final PoseStack localPivotMatrix = new PoseStack();
    public Object cubifyEntity, cubifyEntityRenderer, blockifyFeature;
    public final List<Particle> particles = new ArrayList<>();
    public int vertices;
    public boolean renderedEMFModel;

    public static PhysicsMod getCurrentInstance() { return INSTANCE; }

    public static void createParticlesFromCuboids(PoseStack.Pose matrices, PoseStack localPivotMatrix,
            List<ModelPart.Cube> cubes, Object cubifyEntity, Object cubifyEntityRenderer, Object blockifyFeature,
            int overlay, float red, float green, float blue) {
        cubes.forEach(cube -> INSTANCE.particles.add(new Particle(localPivotMatrix.last(), red, green, blue)));
    }

    public static void blockifyEntity(Level level, LivingEntity entity) {
        INSTANCE.particles.clear();
        INSTANCE.vertices = 0;
        RagdollMapper.ragdollParts = null;
        INSTANCE.blockify = true;
        if (ConfigMobs.getMobSetting(entity).getType().name().startsWith("RAGDOLL")) {
            RagdollMapper.filterCuboidsFromEntities(entity, entity.model);
        }
        var root = EMFManager.getInstance().rootPartsPerEntityTypeForVariation.get(entity.emf$getTypeString());
        INSTANCE.renderedEMFModel = root != null && !EMFAnimationEntityContext.isEntityForcedToVanillaModel();
        // vanilla models take Physics Mod's own path, not stood in here
        if (INSTANCE.renderedEMFModel) {
            root.renderLikeVanilla(new PoseStack(), () -> INSTANCE.vertices++, 0, 0, entity.color);
        }
        INSTANCE.blockify = false;
    }

    public record Particle(PoseStack.Pose place, float red, float green, float blue) {}
}
