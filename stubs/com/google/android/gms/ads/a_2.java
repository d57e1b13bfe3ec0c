// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads, obfuscated a): a code and a
// message.
package com.google.android.gms.ads;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
