// Stand-in for Google Mobile Ads' RewardedAd (com.google.android.gms.ads.rewarded, obfuscated
// i0.c): load posts onAdLoaded, or onAdFailedToLoad for an empty unit id.
package com.google.android.gms.ads.i0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.m;

public abstract class c_2 {
    /** load */
    public static void b(Context context, final String unitId, f_2 request, final d_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                loadCallback.a(new m(1, "Ad unit id is empty"));
            } else {
                // Every non-empty unit id loads here; the real RewardedAd can still fail to load.
                loadCallback.b(new c_2() {
                });
            }
        });
    }
}
