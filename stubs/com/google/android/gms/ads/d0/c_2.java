// Stand-in for Google Mobile Ads' OnInitializationCompleteListener
// (com.google.android.gms.ads.initialization, obfuscated d0.c).
package com.google.android.gms.ads.d0;

public interface c_2 {
    /** onInitializationComplete */
    void a(b_2 status);
}
