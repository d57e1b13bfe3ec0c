// Stand-in for libGDX's AndroidApplicationConfiguration (obfuscated name f.a.a.t.a.c_2). Only
// field g (numSamples) is set by the code; the stand-in does not render, so it is only kept.
package f.a.a.t.a;

public class c_2 {
    public int g;

    public c_2() {
    }
}
