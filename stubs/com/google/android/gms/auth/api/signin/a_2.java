// Stand-in for GoogleSignIn (com.google.android.gms.auth.api.signin, obfuscated a). Signed out
// unless a test sets signedInAccount (test hook); that account is then the last signed-in account
// and the one silent sign-in returns.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;

public final class a_2 {
    /** The account signed in on the device; only tests set it. */
    public static GoogleSignInAccount signedInAccount = null;

    private a_2() {
    }

    /** getClient */
    public static c_2 a(Activity activity, GoogleSignInOptions options) {
        // The options are ignored; the client reads only the static signedInAccount.
        return new c_2();
    }

    /** getLastSignedInAccount */
    public static GoogleSignInAccount c(Context context) {
        return signedInAccount;
    }

    /** hasPermissions: the account has granted every scope. */
    public static boolean d(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }
}
