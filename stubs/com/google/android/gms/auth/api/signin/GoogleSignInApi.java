// Stand-in for GoogleSignInApi (com.google.android.gms.auth.api.signin; real obfuscated name
// unknown): the sign-in screen's result is the account signed in by then, if any.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInApi {
    /** getSignInResultFromIntent */
    public d_2 a(Intent data) {
        // Ignores data and reads the static account instead.
        return new d_2(a_2.signedInAccount);
    }
}
