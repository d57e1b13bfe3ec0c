// Stand-in for libGDX's Sound interface (obfuscated name f.a.a.s.b_2). The backend's
// f.a.a.t.a.AndroidSound counts plays without making sound.
package f.a.a.s;

public interface b_2 extends com.badlogic.gdx.utils.Disposable {
    /** play; returns the id of this play */
    long g();
}
