package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

// Stand-in for Minecraft's PoseStack: a stack of joml matrices.
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    /**
     * Unlike Minecraft's Pose, which also carries a normal matrix, this holds only the position
     * matrix.
     */
    public static class Pose {
        private final Matrix4f matrix;

        Pose(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f m_252922_() {
            return matrix;
        }
    }

    public void m_85836_() {
        poses.push(new Pose(new Matrix4f(m_85850_().matrix)));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        m_85850_().matrix.translate((float) x, (float) y, (float) z);
    }

    public void m_252781_(Quaternionf rotation) {
        m_85850_().matrix.rotate(rotation);
    }

    public void m_85841_(float x, float y, float z) {
        m_85850_().matrix.scale(x, y, z);
    }

    public Pose m_85850_() {
        return poses.peek();
    }
}
