// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads.MobileAds): initialize posts
// the listener's completion; the request configuration is kept.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Set once initialize has run (test hook). */
    public static boolean initialized = false;
    /** The last request configuration given (test hook). */
    public static t requestConfiguration;

    /** initialize */
    public static void a(Context context, final com.google.android.gms.ads.d0.c_2 listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new com.google.android.gms.ads.d0.b_2() {
        }));
    }

    /** setRequestConfiguration */
    public static void b(t configuration) {
        requestConfiguration = configuration;
    }
}
