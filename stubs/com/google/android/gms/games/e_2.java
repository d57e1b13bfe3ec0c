// Stand-in for Play Games' GamesClient (com.google.android.gms.games, obfuscated e): pop-up
// placement is accepted; there are no pop-ups to place.
package com.google.android.gms.games;

import android.view.View;

public class e_2 {
    e_2() {
    }

    /** setGravityForPopups */
    public f.b.a.a.h.h<Void> g(int gravity) {
        return f.b.a.a.h.k.e(null);
    }

    /** setViewForPopups */
    public f.b.a.a.h.h<Void> h(View view) {
        return f.b.a.a.h.k.e(null);
    }
}
