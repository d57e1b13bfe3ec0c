// Stand-in for GMS Auth (com.google.android.gms.auth.api.Auth, obfuscated f.b.a.a.b.a.a): holds
// the GoogleSignInApi.
package f.b.a.a.b.a;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class a_2 {
    /** GoogleSignInApi */
    public static final GoogleSignInApi b = new GoogleSignInApi();

    private a_2() {
    }
}
