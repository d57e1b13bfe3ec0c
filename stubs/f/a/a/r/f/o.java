// Stand-in for libGDX's TextureAtlasLoader (obfuscated name f.a.a.r.f.o); only its parameter class
// (o.a_2, TextureAtlasParameter: b = flip) is used.
package f.a.a.r.f;

import f.a.a.r.AssetLoaderParameters;

public class o {
    public static class a_2 extends AssetLoaderParameters<com.badlogic.gdx.graphics.g2d.m> {
        public boolean b;

        public a_2() {
        }
    }
}
