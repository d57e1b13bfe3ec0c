// Stand-in for FirebaseApp (com.google.firebase, obfuscated h): initializeApp makes the default
// app once; its persistence key is built from the app name and the package.
package com.google.firebase;

import android.content.Context;

public class h {
    private static h defaultApp;

    private final String name;
    private final String packageName;

    private h(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    /** initializeApp: the default app, made on the first call. */
    public static synchronized h n(Context context) {
        if (defaultApp == null) {
            defaultApp = new h("[DEFAULT]", context.getPackageName());
        }
        return defaultApp;
    }

    /** The default app, or null before initializeApp (test hook). */
    public static synchronized h getDefaultApp() {
        return defaultApp;
    }

    /** getPersistenceKey */
    public String l() {
        // Plain name and package here; the real key joins the Base64-encoded name and app id.
        return name + "+" + packageName;
    }
}
