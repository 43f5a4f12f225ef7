/*
 * Lets Physics Mod's blockify pass capture EMF model parts. While blockify is active, each visible
 * part's compile step emits its cubes as physics particles instead of drawing them.
 * renderLikeVanilla is bracketed by a push and a pop on the mod's local pivot matrix, so nested
 * parts build on their parent's transform. The head and tail hooks test the same condition so that
 * each push meets one pop.
 */
package alr.physicsemfcompat.mixin;

import alr.physicsemfcompat.mixin.accessor.IModelPartAccessor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.diebuddies.physics.PhysicsMod;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.FastColor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import traben.entity_model_features.models.parts.EMFModelPart;

@Pseudo
@Mixin(EMFModelPart.class)
public abstract class MixinEMFModelPart {

    // while blockifying, turn this part's cubes into physics particles instead of rendering them
    @Inject(at = @At("HEAD"), method = "compile", cancellable = true)
    private void physicsemfcompat$interceptCompile(PoseStack.Pose matrices, VertexConsumer vertexConsumer,
            int light, int overlay, int color, CallbackInfo ci) {
        PhysicsMod mod = PhysicsMod.getCurrentInstance();
        // The double cast through Object is needed because the mixin class is not declared as a
        // ModelPart subclass; at runtime this is the EMFModelPart instance.
        ModelPart self = (ModelPart) (Object) this;
        if (mod != null && mod.blockify && self.visible) {
            // ModelPart keeps its cubes in a non-public field, read here through the accessor
            // mixin.
            List<ModelPart.Cube> cubes = ((IModelPartAccessor) this).physicsemfcompat$getCubes();
            // Color channels are unpacked from the packed ARGB int and scaled to the 0 to 1 range;
            // for example, a red byte of 255 gives 1.0 and 128 gives about 0.502. Alpha is
            // dropped.
            PhysicsMod.createParticlesFromCuboids(matrices, mod.localPivotMatrix, cubes,
                    mod.cubifyEntity, mod.cubifyEntityRenderer, mod.blockifyFeature,
                    overlay,
                    FastColor.ARGB32.red(color) / 255.0f,
                    FastColor.ARGB32.green(color) / 255.0f,
                    FastColor.ARGB32.blue(color) / 255.0f);
            // Cancelling skips the normal vertex output, so blockified parts are not also drawn.
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "renderLikeVanilla", remap = false)
    private void physicsemfcompat$pivotHead(PoseStack matrices, VertexConsumer vertices, int light,
            int overlay, int color, CallbackInfo ci) {
        PhysicsMod mod = PhysicsMod.getCurrentInstance();
        ModelPart self = (ModelPart) (Object) this;
        if (mod != null && mod.blockify && self.visible) {
            mod.localPivotMatrix.pushPose();
            // Applies this part's translation and rotation to the pivot matrix; the matching pop
            // in the tail hook undoes it.
            self.translateAndRotate(mod.localPivotMatrix);
        }
    }

    @Inject(at = @At("RETURN"), method = "renderLikeVanilla", remap = false)
    private void physicsemfcompat$pivotTail(PoseStack matrices, VertexConsumer vertices, int light,
            int overlay, int color, CallbackInfo ci) {
        PhysicsMod mod = PhysicsMod.getCurrentInstance();
        ModelPart self = (ModelPart) (Object) this;
        if (mod != null && mod.blockify && self.visible) {
            // Restores the pivot matrix to the parent's pose.
            mod.localPivotMatrix.popPose();
        }
    }
}
