// Stand-in for libGDX's AndroidMusic (placeholder name): a Music that makes no noise but keeps
// its state (playing, looping, volume).
package f.a.a.t.a;

import f.a.a.s.a_2;

public class AndroidMusic implements a_2 {
    private boolean playing;
    private boolean looping;
    private float volume = 1f;
    private int playCount;

    /** setLooping */
    @Override
    public void k(boolean looping) {
        this.looping = looping;
    }

    /** setVolume */
    @Override
    public void O(float volume) {
        this.volume = volume;
    }

    /** play */
    @Override
    public void g() {
        if (!playing) playCount++;
        playing = true;
    }

    /** pause */
    @Override
    public void b() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void dispose() {
        // This stub only stops. libGDX's dispose releases its MediaPlayer, so the music cannot
        // play again.
        playing = false;
    }

    public boolean isLooping() {
        return looping;
    }

    public float getVolume() {
        return volume;
    }

    public int getPlayCount() {
        return playCount;
    }
}
