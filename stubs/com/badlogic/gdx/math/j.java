// Stand-in for libGDX's Polygon (obfuscated name com.badlogic.gdx.math.j): local vertices turned
// about an origin by a rotation in degrees (c = setOrigin, b = setRotation).
package com.badlogic.gdx.math;

public class j {
    private final float[] localVertices;
    private float originX;
    private float originY;
    private float rotation;

    public j(float[] vertices) {
        if (vertices.length < 6) throw new IllegalArgumentException("polygons must contain at least 3 points.");
        localVertices = vertices;
    }

    /** setOrigin */
    public void c(float x, float y) {
        originX = x;
        originY = y;
    }

    /** setRotation */
    public void b(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    /** The vertices after rotating them about the origin. */
    public float[] getTransformedVertices() {
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float[] out = new float[localVertices.length];
        for (int v = 0; v < localVertices.length; v += 2) {
            float x = localVertices[v] - originX;
            float y = localVertices[v + 1] - originY;
            out[v] = x * cos - y * sin + originX;
            out[v + 1] = x * sin + y * cos + originY;
        }
        return out;
    }
}
