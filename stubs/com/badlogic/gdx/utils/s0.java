// Stand-in for libGDX's Timer (obfuscated name com.badlogic.gdx.utils.s0) and Timer.Task (s0.a_2):
// c(task, seconds) runs task.run() on the main looper after the delay (android.os.Handler).
// stop() drops the tasks still pending: the backend calls it when it is destroyed, since the
// engine's timer stops with its application.
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

public class s0 {
    public abstract static class a_2 implements Runnable {
        public a_2() {
        }
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** schedule(task, delaySeconds) */
    public static a_2 c(a_2 task, float delaySeconds) {
        // Rounded to whole milliseconds; unlike libGDX's Timer.Task, a task here cannot be
        // cancelled alone.
        handler.postDelayed(task, Math.round(delaySeconds * 1000f));
        return task;
    }

    /** Drops the tasks still pending. */
    public static void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
