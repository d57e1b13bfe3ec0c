// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (com.google.android.gms.ads.rewarded,
// obfuscated i0.d).
package com.google.android.gms.ads.i0;

import com.google.android.gms.ads.m;

public abstract class d_2 {
    /** onAdFailedToLoad */
    public void a(m error) {
    }

    /** onAdLoaded */
    public void b(c_2 ad) {
    }
}
