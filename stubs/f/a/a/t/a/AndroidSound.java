// Stand-in for libGDX's AndroidSound (placeholder name): a Sound that makes no noise but counts
// its plays; each play returns a new id.
package f.a.a.t.a;

import f.a.a.s.b_2;

public class AndroidSound implements b_2 {
    private final String path;
    private int playCount;
    private boolean disposed;

    public AndroidSound(String path) {
        this.path = path;
    }

    /** play */
    @Override
    public long g() {
        playCount++;
        return playCount;
    }

    @Override
    public void a() {
        disposed = true;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getPath() {
        return path;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
