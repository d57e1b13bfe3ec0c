// Stand-in for libGDX's Gdx (obfuscated name f.a.a.i): the static entry points the code reaches
// (app, graphics, input, files, net, gl). The Android backend (f.a.a.t.a.a_2.Q) fills them in.
package f.a.a;

import f.a.a.v.GL20;

public class i {
    public static c_2 a;
    public static Graphics b;
    public static Input d;
    public static Files e;
    public static Net f;
    public static GL20 g;
}
