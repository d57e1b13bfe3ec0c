// Stand-in for libGDX's SpriteBatch (obfuscated name com.badlogic.gdx.graphics.g2d.l). Nothing
// is drawn; begin/end, the colour and the projection are only kept.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class l implements b_2 {
    private boolean drawing;
    private final float[] color = {1f, 1f, 1f, 1f};
    private Matrix4 projection = new Matrix4();

    public l() {
    }

    @Override
    public void E() {
        // Begin twice or end without begin passes; libGDX's SpriteBatch throws
        // IllegalStateException.
        drawing = true;
    }

    @Override
    public void j() {
        drawing = false;
    }

    @Override
    public void F(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    @Override
    public void t(com.badlogic.gdx.graphics.Color c) {
        F(c.r, c.g, c.b, c.a);
    }

    @Override
    public void R(Matrix4 projection) {
        // Kept by reference; libGDX copies the matrix.
        this.projection = projection;
    }

    @Override
    public void J(f.a.a.v.m texture, float x, float y, float width, float height) {
    }

    @Override
    public void C(n region, float x, float y, float originX, float originY, float width, float height,
                  float scaleX, float scaleY, float rotation) {
    }

    @Override
    public void dispose() {
    }
}
