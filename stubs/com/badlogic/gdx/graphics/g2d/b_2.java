// Stand-in for libGDX's Batch interface (obfuscated name com.badlogic.gdx.graphics.g2d.b_2).
// The renderer is not rebuilt: the draw calls of the implementation (SpriteBatch l) do nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public interface b_2 extends com.badlogic.gdx.utils.Disposable {
    /** begin */
    void E();

    /** end */
    void j();

    /** setColor(r, g, b, a) */
    void F(float r, float g, float b, float a);

    /** setColor(Color) */
    void t(com.badlogic.gdx.graphics.Color color);

    /** setProjectionMatrix */
    void R(Matrix4 projection);

    /** draw(texture, x, y, width, height) */
    void J(f.a.a.v.m texture, float x, float y, float width, float height);

    /** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation) */
    void C(n region, float x, float y, float originX, float originY, float width, float height,
           float scaleX, float scaleY, float rotation);
}
