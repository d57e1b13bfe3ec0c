// Stand-in for libGDX's GL20 (the type of Gdx.gl; placeholder name). Nothing is rendered: the
// clear colour is kept and clearing does nothing.
package f.a.a.v;

public class GL20 {
    public static final int GL_COLOR_BUFFER_BIT = 16384;
    public static final int GL_DEPTH_BUFFER_BIT = 256;

    private final float[] clearColor = new float[4];

    /** glClearColor */
    public void e(float r, float g, float b, float a) {
        clearColor[0] = r;
        clearColor[1] = g;
        clearColor[2] = b;
        clearColor[3] = a;
    }

    /** glClear */
    public void k0(int mask) {
    }

    public float[] getClearColor() {
        return clearColor.clone();
    }
}
