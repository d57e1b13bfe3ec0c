// Stand-in for libGDX's Music interface (obfuscated name f.a.a.s.a_2). The backend's
// f.a.a.t.a.AndroidMusic keeps the state without making sound.
package f.a.a.s;

public interface a_2 extends com.badlogic.gdx.utils.Disposable {
    /** setLooping */
    void k(boolean looping);

    /** setVolume */
    void O(float volume);

    /** play */
    void g();

    /** pause */
    void b();

    boolean isPlaying();
}
