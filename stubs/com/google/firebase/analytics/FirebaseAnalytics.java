// Stand-in for FirebaseAnalytics (com.google.firebase.analytics.FirebaseAnalytics): one instance
// that keeps its collection flag.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** setAnalyticsCollectionEnabled */
    public void a(boolean enabled) {
        // Kept in memory only; the library persists it across launches.
        collectionEnabled = enabled;
    }

    /** Test hook. */
    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }
}
