// Stand-in for Play Core's ReviewManagerFactory (com.google.android.play.core.review, obfuscated c):
// the manager's requests complete with a ReviewInfo and its launches complete and are counted in
// launchCount (read by tests).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import f.b.a.b.a.d.e_2;

public final class c_2 {
    /** Number of review flows launched (test hook). */
    public static int launchCount = 0;

    private c_2() {
    }

    /** create */
    public static b_2 a(Context context) {
        return new b_2() {
            @Override
            public e_2<Void> a(Activity activity, ReviewInfo reviewInfo) {
                launchCount++;
                return new e_2<Void>(null);
            }

            @Override
            public e_2<ReviewInfo> b() {
                // Requests always succeed here; the real request can fail.
                return new e_2<ReviewInfo>(new ReviewInfo() {
                });
            }
        };
    }
}
