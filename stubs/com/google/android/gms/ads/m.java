// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads, obfuscated m).
package com.google.android.gms.ads;

public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }
}
