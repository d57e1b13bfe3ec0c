// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial,
// obfuscated e0.a): load posts onAdLoaded, or onAdFailedToLoad for an empty unit id; show posts the
// callback's shown then dismissed, or failed to show when a test has set showError.
package com.google.android.gms.ads.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;

public abstract class a_2 {
    /** Number of interstitials shown (test hook). */
    public static int showCount = 0;

    /** The error the next show fails with (test hook); null shows the ad. */
    public static com.google.android.gms.ads.a_2 showError = null;

    private l callback;

    /** load */
    public static void b(Context context, final String unitId, f_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                loadCallback.a(new m(1, "Ad unit id is empty"));
            } else {
                loadCallback.b(new a_2() {
                });
            }
        });
    }

    /** setFullScreenContentCallback */
    public void c(l fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** show */
    public void e(Activity activity) {
        final l shown = callback;
        final com.google.android.gms.ads.a_2 error = showError;
        showError = null;
        if (error == null)
            showCount++;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown != null && error != null) {
                shown.c(error);
            } else if (shown != null) {
                // Here showed and dismissed are posted back to back; the real InterstitialAd
                // dismisses only when the user closes the ad.
                shown.e();
                shown.b();
            }
        });
    }
}
