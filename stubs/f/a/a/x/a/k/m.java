// Stand-in for libGDX's Skin (obfuscated name f.a.a.x.a.k.m): p (addRegions) registers an atlas's
// regions by name ("name_index" when the region has an index); y (getDrawable) returns a drawable
// of that region and throws for an unknown name.
package f.a.a.x.a.k;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.graphics.g2d.n;

import f.a.a.x.a.l.Drawable;

public class m implements com.badlogic.gdx.utils.Disposable {
    private final Map<String, n> regions = new HashMap<String, n>();

    public m() {
    }

    /** addRegions */
    public void p(com.badlogic.gdx.graphics.g2d.m atlas) {
        for (com.badlogic.gdx.graphics.g2d.m.AtlasRegion region : atlas.getRegions()) {
            String name = region.index == -1 ? region.name : region.name + "_" + region.index;
            regions.put(name, region);
        }
    }

    /** getDrawable */
    public Drawable y(String name) {
        n region = regions.get(name);
        if (region == null) {
            throw new RuntimeException("No Drawable registered with name: " + name);
        }
        return new Drawable(region);
    }

    /**
     * Does nothing here, while libGDX's Skin disposes its atlas and every Disposable it holds.
     */
    @Override
    public void dispose() {
    }
}
