// Stand-in for libGDX's Timer (obfuscated name com.badlogic.gdx.utils.s0) and Timer.Task (s0.a_2):
// c(task, seconds) runs task.run() on the main looper after the delay (android.os.Handler).
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

public class s0 {
    public abstract static class a_2 implements Runnable {
        public a_2() {
        }
    }

    /** schedule(task, delaySeconds) */
    public static a_2 c(a_2 task, float delaySeconds) {
        new Handler(Looper.getMainLooper()).postDelayed(task, Math.round(delaySeconds * 1000f));
        return task;
    }
}
