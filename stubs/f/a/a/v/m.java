// Stand-in for libGDX's Texture (obfuscated name f.a.a.v.m) and its TextureFilter enum (m.b_2).
// The file is read when the texture is made (a missing file throws); of a PNG only the size in
// its header is used. Nothing is uploaded or drawn.
package f.a.a.v;

public class m extends h {
    public enum b_2 {
        Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear,
        MipMapLinearLinear;

        public boolean isMipMap() {
            return this != Nearest && this != Linear;
        }
    }

    private final int width;
    private final int height;

    public m(f.a.a.u.a_2 file) {
        byte[] data = file.readBytes();
        // PNG: 8-byte signature, then the IHDR chunk whose first fields are width and height.
        if (data.length >= 24 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N'
                && data[3] == 'G') {
            width = readInt(data, 16);
            height = readInt(data, 20);
        } else {
            // Non-PNG files get size 0 here. libGDX's Texture also decodes JPEG and BMP and
            // reports their real size.
            width = 0;
            height = 0;
        }
    }

    private static int readInt(byte[] data, int at) {
        return ((data[at] & 0xff) << 24) | ((data[at + 1] & 0xff) << 16)
                | ((data[at + 2] & 0xff) << 8) | (data[at + 3] & 0xff);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
