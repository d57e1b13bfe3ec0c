// Stand-in for libGDX's Animation (obfuscated name com.badlogic.gdx.graphics.g2d.a_2) and its
// PlayMode enum (a_2.b_2). c(stateTime, looping) picks the key frame for the play mode: asking
// for looping turns NORMAL/REVERSED into LOOP/LOOP_REVERSED, not looping turns the looping modes
// into NORMAL/REVERSED. LOOP_RANDOM draws from a fixed-seed Random, so runs repeat.
package com.badlogic.gdx.graphics.g2d;

import java.util.Random;

public class a_2<T> {
    public enum b_2 { NORMAL, REVERSED, LOOP, LOOP_REVERSED, LOOP_PINGPONG, LOOP_RANDOM }

    private final T[] keyFrames;
    private final float frameDuration;
    private b_2 playMode = b_2.NORMAL;
    private final Random random = new Random(0);
    private int lastFrameNumber = -1;
    private int lastRandomIndex;

    @SafeVarargs
    public a_2(float frameDuration, T... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /** getFrameDuration */
    public float a() {
        return frameDuration;
    }

    /** setPlayMode */
    public void f(b_2 mode) {
        playMode = mode;
    }

    public b_2 getPlayMode() {
        return playMode;
    }

    /** getKeyFrame(stateTime, looping) */
    public T c(float stateTime, boolean looping) {
        b_2 mode = playMode;
        if (looping) {
            if (mode == b_2.NORMAL) mode = b_2.LOOP;
            else if (mode == b_2.REVERSED) mode = b_2.LOOP_REVERSED;
        } else {
            if (mode == b_2.LOOP || mode == b_2.LOOP_PINGPONG || mode == b_2.LOOP_RANDOM) mode = b_2.NORMAL;
            else if (mode == b_2.LOOP_REVERSED) mode = b_2.REVERSED;
        }
        return keyFrames[frameIndex(stateTime, mode)];
    }

    private int frameIndex(float stateTime, b_2 mode) {
        int count = keyFrames.length;
        if (count <= 1) return 0;
        int frameNumber = (int) (stateTime / frameDuration);
        if (frameNumber < 0) frameNumber = 0;
        switch (mode) {
            case NORMAL:
                return Math.min(count - 1, frameNumber);
            case REVERSED:
                return Math.max(count - frameNumber - 1, 0);
            case LOOP:
                return frameNumber % count;
            case LOOP_REVERSED:
                return count - (frameNumber % count) - 1;
            case LOOP_PINGPONG: {
                int index = frameNumber % (count * 2 - 2);
                return index >= count ? count - 2 - (index - count) : index;
            }
            case LOOP_RANDOM:
            default:
                if (frameNumber != lastFrameNumber) {
                    lastFrameNumber = frameNumber;
                    lastRandomIndex = random.nextInt(count);
                }
                return lastRandomIndex;
        }
    }
}
