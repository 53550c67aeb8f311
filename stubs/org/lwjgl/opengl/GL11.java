package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for LWJGL 2's GL11: keeps the current colour and the scale of the current matrix. */
public final class GL11 {
    public static float[] colour = {1.0F, 1.0F, 1.0F};
    public static float scale = 1.0F;
    private static final Deque<Float> matrices = new ArrayDeque<>();

    private GL11() {}

    public static void glColor3f(float r, float g, float b) {
        colour = new float[]{r, g, b};
    }

    public static void glScalef(float x, float y, float z) {
        scale *= x;
    }

    public static void glPushMatrix() {
        matrices.push(scale);
    }

    public static void glPopMatrix() {
        scale = matrices.pop();
    }
}
