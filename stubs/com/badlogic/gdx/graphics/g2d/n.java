// Stand-in for libGDX's TextureRegion (obfuscated name com.badlogic.gdx.graphics.g2d.n): a
// rectangle of a texture in pixels; f() = getTexture.
package com.badlogic.gdx.graphics.g2d;

/**
 * Only pixel bounds are kept; libGDX's TextureRegion also keeps u/v coordinates and can flip.
 */
public class n {
    private f.a.a.v.m texture;
    private int regionX;
    private int regionY;
    private int regionWidth;
    private int regionHeight;

    public n() {
    }

    public n(f.a.a.v.m texture, int width, int height) {
        this(texture, 0, 0, width, height);
    }

    public n(f.a.a.v.m texture, int x, int y, int width, int height) {
        this.texture = texture;
        regionX = x;
        regionY = y;
        regionWidth = width;
        regionHeight = height;
    }

    /** getTexture */
    public f.a.a.v.m f() {
        return texture;
    }

    public int getRegionX() {
        return regionX;
    }

    public int getRegionY() {
        return regionY;
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }
}
