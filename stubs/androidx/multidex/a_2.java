// Stand-in for androidx MultiDex (androidx.multidex.MultiDex, obfuscated a): install does nothing,
// as on API 21 and later.
package androidx.multidex;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** install */
    public static void l(Context context) {
    }
}
