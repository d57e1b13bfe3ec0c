// Stand-in for GoogleSignInClient (com.google.android.gms.auth.api.signin, obfuscated c): silent
// sign-in succeeds with the signed-in account and fails without one; the sign-in intent is a plain
// Intent with action SIGN_IN_ACTION.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class c_2 {
    public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    c_2() {
    }

    /** silentSignIn */
    public f.b.a.a.h.h<GoogleSignInAccount> C() {
        GoogleSignInAccount account = a_2.signedInAccount;
        if (account == null) {
            // Fails with a plain Exception, unlike the real client's ApiException.
            return f.b.a.a.h.k.d(new Exception("Sign in required"));
        }
        return f.b.a.a.h.k.e(account);
    }

    /** getSignInIntent */
    public Intent z() {
        return new Intent(SIGN_IN_ACTION);
    }
}
