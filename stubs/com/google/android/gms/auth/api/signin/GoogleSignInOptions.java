// Stand-in for GoogleSignInOptions (com.google.android.gms.auth.api.signin): the games sign-in
// options and their scopes.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {
    /** DEFAULT_GAMES_SIGN_IN */
    public static final GoogleSignInOptions v =
            new GoogleSignInOptions(new Scope("https://www.googleapis.com/auth/games_lite"));

    private final Scope[] scopes;

    private GoogleSignInOptions(Scope... scopes) {
        this.scopes = scopes;
    }

    /** getScopeArray */
    public Scope[] v0() {
        return scopes.clone();
    }
}
