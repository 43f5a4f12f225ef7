// Stand-in for Minecraft's ModelPart: cubes at a pivot, compiled as a vertex each.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

public class ModelPart {
    public boolean visible = true;
    private final float x, y, z;
    private final List<Cube> cubes;

    public ModelPart(float x, float y, float z, Cube... cubes) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.cubes = List.of(cubes);
    }

    /**
     * Minecraft divides the pivot by 16 and rotates; this stub does neither.
     */
    public void translateAndRotate(PoseStack poseStack) { poseStack.translate(x, y, z); }

    protected void compile(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, int color) {
        cubes.forEach(cube -> consumer.addVertex());
    }

    public record Cube() {}
}
