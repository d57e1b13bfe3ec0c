// Stand-in for libGDX's AndroidSound (placeholder name): a Sound that makes no noise but counts
// its plays; each play returns a new id.
package f.a.a.t.a;

import f.a.a.s.b_2;

public class AndroidSound implements b_2 {
    private int playCount;

    /** play */
    @Override
    public long g() {
        // Counts only. libGDX's plays through a SoundPool.
        playCount++;
        return playCount;
    }

    @Override
    public void dispose() {
    }

    public int getPlayCount() {
        return playCount;
    }
}
