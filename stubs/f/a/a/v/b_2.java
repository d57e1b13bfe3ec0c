// Stand-in for libGDX's Color (obfuscated name f.a.a.v.b_2): fields a, b, c, d = r, g, b, a and
// the constants the code uses (e WHITE, l BLUE, s GREEN, x YELLOW, A ORANGE, E RED, K PURPLE).
package f.a.a.v;

public class b_2 {
    public static final b_2 e = new b_2(1f, 1f, 1f, 1f);
    public static final b_2 l = new b_2(0f, 0f, 1f, 1f);
    public static final b_2 s = new b_2(0f, 1f, 0f, 1f);
    public static final b_2 x = new b_2(1f, 1f, 0f, 1f);
    public static final b_2 A = new b_2(1f, 165f / 255f, 0f, 1f);
    public static final b_2 E = new b_2(1f, 0f, 0f, 1f);
    public static final b_2 K = new b_2(160f / 255f, 32f / 255f, 240f / 255f, 1f);

    public float a;
    public float b;
    public float c;
    public float d;

    public b_2(float r, float g, float b, float a) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
    }

    public b_2(b_2 color) {
        this(color.a, color.b, color.c, color.d);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) return false;
        b_2 other = (b_2) o;
        return a == other.a && b == other.b && c == other.c && d == other.d;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[] {a, b, c, d});
    }

    @Override
    public String toString() {
        return "Color(" + a + ", " + b + ", " + c + ", " + d + ")";
    }
}
