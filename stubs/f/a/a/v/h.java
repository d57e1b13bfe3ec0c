// Stand-in for libGDX's GLTexture (obfuscated name f.a.a.v.h): keeps the filters set with N.
package f.a.a.v;

public abstract class h implements com.badlogic.gdx.utils.Disposable {
    private m.b_2 minFilter = m.b_2.Nearest;
    private m.b_2 magFilter = m.b_2.Nearest;

    /** setFilter(min, mag) */
    public void N(m.b_2 min, m.b_2 mag) {
        minFilter = min;
        magFilter = mag;
    }

    /**
     * Frees nothing. libGDX deletes the GL texture here.
     */
    @Override
    public void dispose() {
    }
}
