// Stand-in for libGDX's Viewport (the code never names it; placeholder name). The world is the
// screen at one unit per pixel, y up. a() = apply (nothing to set up since nothing is drawn);
// m(int) = setScreenY, an offset of the viewport on the screen that touches are corrected by.
package com.badlogic.gdx.utils.w0;

import f.a.a.i;

public abstract class Viewport {
    private int screenX;
    private int screenY;

    /** apply */
    public void a() {
    }

    /** setScreenY */
    public void m(int screenY) {
        this.screenY = screenY;
    }

    public int getScreenX() {
        return screenX;
    }

    public int getScreenY() {
        return screenY;
    }

    /** Screen x (pixels) to world x. */
    public float toWorldX(int screenPixelX) {
        return screenPixelX - screenX;
    }

    /** Screen y (pixels, y down) to world y (y up). */
    public float toWorldY(int screenPixelY) {
        return (i.b.getHeight() - screenPixelY) - screenY;
    }
}
