// Stand-in for GoogleSignInAccount (com.google.android.gms.auth.api.signin): an account id and the
// scopes it has granted.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {
    private final String id;
    private final Set<Scope> grantedScopes;

    public GoogleSignInAccount(String id, Scope... grantedScopes) {
        this.id = id;
        this.grantedScopes = new HashSet<>(Arrays.asList(grantedScopes));
    }

    public String getId() {
        return id;
    }

    public Set<Scope> getGrantedScopes() {
        return grantedScopes;
    }
}
