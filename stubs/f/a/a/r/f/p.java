// Stand-in for libGDX's TextureLoader (obfuscated name f.a.a.r.f.p); only its parameter class
// (p.b_2, TextureParameter: b format, c genMipMaps, f_3 minFilter, g magFilter) is used.
package f.a.a.r.f;

import f.a.a.r.AssetLoaderParameters;

public class p {
    public static class b_2 extends AssetLoaderParameters<f.a.a.v.m> {
        public f.a.a.v.k.c_2 b;
        public boolean c;
        public f.a.a.v.m.b_2 f_3 = f.a.a.v.m.b_2.Nearest;
        public f.a.a.v.m.b_2 g = f.a.a.v.m.b_2.Nearest;

        public b_2() {
        }
    }
}
