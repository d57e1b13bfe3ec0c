// Stand-in for GoogleSignInResult (com.google.android.gms.auth.api.signin, obfuscated d).
package com.google.android.gms.auth.api.signin;

public class d_2 {
    private final GoogleSignInAccount account;

    public d_2(GoogleSignInAccount account) {
        this.account = account;
    }

    /** getSignInAccount */
    public GoogleSignInAccount a() {
        return account;
    }

    /** isSuccess */
    public boolean b() {
        // Success is a non-null account, not Status.
        return account != null;
    }
}
