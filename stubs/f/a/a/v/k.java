// Stand-in for libGDX's Pixmap (obfuscated name f.a.a.v.k); only its Format enum (k.c_2) is used.
package f.a.a.v;

public class k {
    public enum c_2 { Alpha, Intensity, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888 }
}
