// Stand-in for EMF's EMFModelPart: a ModelPart that EMF renders itself.
package traben.entity_model_features.models.parts;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;

public class EMFModelPart extends ModelPart {
    public EMFModelPart(float x, float y, float z, Cube... cubes) { super(x, y, z, cubes); }

    public void renderLikeVanilla(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, int color) {
        poseStack.pushPose();
        translateAndRotate(poseStack);
        compile(poseStack.last(), consumer, light, overlay, color);
        poseStack.popPose();
    }

    public void compile(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, int color) {
        super.compile(pose, consumer, light, overlay, color);
    }
}
