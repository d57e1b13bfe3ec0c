// Stand-in for androidx UserManagerCompat (androidx.core.os, obfuscated e.d.d.i).
package e.d.d;

import android.content.Context;
import android.os.UserManager;

public final class i {
    private i() {
    }

    /** isUserUnlocked */
    public static boolean a(Context context) {
        // No API-level check, unlike androidx.
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
