// Stand-in for Minecraft's PoseStack: a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(0, 0, 0)); }
    public void pushPose() { poses.push(last()); }
    public void popPose() { poses.pop(); }
    public Pose last() { return poses.peek(); }

    public void translate(float x, float y, float z) {
        Pose pose = poses.pop();
        poses.push(new Pose(pose.x() + x, pose.y() + y, pose.z() + z));
    }

    /**
     * Only a translation; Minecraft's Pose holds pose and normal matrices.
     */
    public record Pose(float x, float y, float z) {}
}
