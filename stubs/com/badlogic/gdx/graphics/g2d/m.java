// Stand-in for libGDX's TextureAtlas (obfuscated name com.badlogic.gdx.graphics.g2d.m), its
// TextureAtlasData (m.c_2) and Page (m.c_2.p). The data parses the atlas text format: a page's
// image file line, the page's "key: value" lines (size, format, filter; repeat and others skipped),
// then each region's name followed by its "key: value" lines (xy, size or bounds, index; others
// skipped). A blank line starts the next page. o(name) finds a region, null if absent.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

public class m implements com.badlogic.gdx.utils.Disposable {

    /** An atlas region: a TextureRegion with its name and index (-1 when none). */
    public static class AtlasRegion extends n {
        public final String name;
        public final int index;

        public AtlasRegion(f.a.a.v.m texture, int x, int y, int width, int height, String name, int index) {
            super(texture, x, y, width, height);
            this.name = name;
            this.index = index;
        }
    }

    public static class c_2 {
        public static class p {
            public f.a.a.u.a_2 a;
            public f.a.a.v.m b;
            public float c;
            public float d;
            public boolean e;
            public f.a.a.v.k.c_2 f_3 = f.a.a.v.k.c_2.RGBA8888;
            public f.a.a.v.m.b_2 g = f.a.a.v.m.b_2.Nearest;
            public f.a.a.v.m.b_2 h = f.a.a.v.m.b_2.Nearest;
        }

        public static class Region {
            public p page;
            public String name;
            public int left;
            public int top;
            public int width;
            public int height;
            public int index = -1;
        }

        private final com.badlogic.gdx.utils.Array<p> pages = new com.badlogic.gdx.utils.Array<p>();
        private final List<Region> regions = new ArrayList<Region>();
        private final boolean flip;

        public c_2(f.a.a.u.a_2 packFile, f.a.a.u.a_2 imagesDir, boolean flip) {
            this.flip = flip;
            p page = null;
            Region region = null;
            for (String line : packFile.o().split("\\r?\\n")) {
                String trimmed = line.trim();
                if (trimmed.isEmpty()) {
                    page = null;
                    region = null;
                } else if (page == null) {
                    page = new p();
                    page.a = imagesDir.child(trimmed);
                    pages.add(page);
                } else if (trimmed.indexOf(':') >= 0) {
                    String key = trimmed.substring(0, trimmed.indexOf(':')).trim();
                    String[] values = trimmed.substring(trimmed.indexOf(':') + 1).split(",");
                    if (region == null) {
                        pageValue(page, key, values);
                    } else {
                        regionValue(region, key, values);
                    }
                } else {
                    region = new Region();
                    region.page = page;
                    region.name = trimmed;
                    regions.add(region);
                }
            }
        }

        private static void pageValue(p page, String key, String[] values) {
            if (key.equals("size")) {
                page.c = Float.parseFloat(values[0].trim());
                page.d = Float.parseFloat(values[1].trim());
            } else if (key.equals("format")) {
                page.f_3 = f.a.a.v.k.c_2.valueOf(values[0].trim());
            } else if (key.equals("filter")) {
                page.g = f.a.a.v.m.b_2.valueOf(values[0].trim());
                page.h = f.a.a.v.m.b_2.valueOf(values[values.length > 1 ? 1 : 0].trim());
                page.e = page.g.isMipMap();
            }
        }

        private static void regionValue(Region region, String key, String[] values) {
            // Keys such as rotate, offset, orig and split are ignored, so a rotated or trimmed
            // region keeps its packed size and orientation; libGDX's atlas applies them.
            if (key.equals("xy")) {
                region.left = Integer.parseInt(values[0].trim());
                region.top = Integer.parseInt(values[1].trim());
            } else if (key.equals("size")) {
                region.width = Integer.parseInt(values[0].trim());
                region.height = Integer.parseInt(values[1].trim());
            } else if (key.equals("bounds")) {
                region.left = Integer.parseInt(values[0].trim());
                region.top = Integer.parseInt(values[1].trim());
                region.width = Integer.parseInt(values[2].trim());
                region.height = Integer.parseInt(values[3].trim());
            } else if (key.equals("index")) {
                region.index = Integer.parseInt(values[0].trim());
            }
        }

        /** getPages */
        public com.badlogic.gdx.utils.Array<p> a() {
            return pages;
        }

        public List<Region> getRegions() {
            return regions;
        }

        public boolean isFlip() {
            return flip;
        }
    }

    private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

    public m(c_2 data) {
        for (c_2.Region r : data.getRegions()) {
            // Page textures are used as set on the page and flip is never applied; libGDX loads a
            // page with a null texture from its file and flips regions when flip is set.
            regions.add(new AtlasRegion(r.page.b, r.left, r.top, r.width, r.height, r.name, r.index));
        }
    }

    /** findRegion(name): the first region of that name, or null. */
    public n o(String name) {
        for (AtlasRegion r : regions) {
            if (r.name.equals(name)) return r;
        }
        return null;
    }

    public List<AtlasRegion> getRegions() {
        return new ArrayList<AtlasRegion>(regions);
    }

    /** dispose; the page textures belong to whoever loaded them (the AssetManager). */
    @Override
    public void dispose() {
    }
}
