// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads, obfuscated c).
package com.google.android.gms.ads;

public abstract class c_2 {
    /** onAdLoaded */
    public void o() {
    }
}
