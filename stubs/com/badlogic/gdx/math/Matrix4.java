// Stand-in for libGDX's Matrix4 (the class keeps its real name): a column-major 4x4 matrix;
// q = setToOrtho2D(x, y, width, height) with near 0 and far 1.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = val[5] = val[10] = val[15] = 1f;
    }

    /** setToOrtho2D */
    public Matrix4 q(float x, float y, float width, float height) {
        float left = x;
        float right = x + width;
        float bottom = y;
        float top = y + height;
        float near = 0f;
        float far = 1f;
        java.util.Arrays.fill(val, 0f);
        val[0] = 2f / (right - left);
        val[5] = 2f / (top - bottom);
        val[10] = -2f / (far - near);
        val[12] = -(right + left) / (right - left);
        val[13] = -(top + bottom) / (top - bottom);
        val[14] = -(far + near) / (far - near);
        val[15] = 1f;
        return this;
    }
}
