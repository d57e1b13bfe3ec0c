// Stand-in for libGDX's Application interface (obfuscated name f.a.a.c_2) and its nested
// ApplicationType enum (c_2.a_2).
package f.a.a;

public interface c_2 {
    enum a_2 { Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS }

    /** log(tag, message) */
    void f(String tag, String msg);

    /** getPreferences(name) */
    q k(String name);

    /** getType() */
    a_2 d();

    /** exit() */
    void j();
}
