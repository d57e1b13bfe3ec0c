// Stand-in for libGDX's scene2d Drawable (the code never names it; placeholder name): here always
// a texture region, whose size is the drawable's minimum size.
package f.a.a.x.a.l;

import com.badlogic.gdx.graphics.g2d.n;

/**
 * A class here, while libGDX's Drawable is an interface.
 */
public class Drawable {
    private final n region;

    public Drawable(n region) {
        this.region = region;
    }

    public n getRegion() {
        return region;
    }

    public float getMinWidth() {
        return region == null ? 0 : region.getRegionWidth();
    }

    public float getMinHeight() {
        return region == null ? 0 : region.getRegionHeight();
    }
}
