// Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms.ads.initialization,
// obfuscated d0.b).
package com.google.android.gms.ads.d0;

public interface b_2 {
}
