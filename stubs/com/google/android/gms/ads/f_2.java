// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads, obfuscated f) and its
// Builder: keeps the network extras it was given.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    private final Map<Class<?>, Bundle> extras;

    f_2(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return extras.get(adapter);
    }

    public static class a_2 {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public a_2() {
        }

        /** addNetworkExtrasBundle */
        public a_2 b(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }

        /** build */
        public f_2 c() {
            return new f_2(new HashMap<>(extras));
        }
    }
}
