// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads,
// obfuscated l).
package com.google.android.gms.ads;

public abstract class l {
    /** onAdDismissedFullScreenContent */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c(a_2 error) {
    }

    /** onAdShowedFullScreenContent */
    public void e() {
    }
}
