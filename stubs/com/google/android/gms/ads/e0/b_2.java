// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback
// (com.google.android.gms.ads.interstitial, obfuscated e0.b).
package com.google.android.gms.ads.e0;

import com.google.android.gms.ads.m;

public abstract class b_2 {
    /** onAdFailedToLoad */
    public void a(m error) {
    }

    /** onAdLoaded */
    public void b(a_2 ad) {
    }
}
