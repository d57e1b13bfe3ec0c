// Stand-in for Google Mobile Ads' RequestConfiguration (com.google.android.gms.ads, obfuscated t)
// and its Builder: keeps the test device ids.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class t {
    private final List<String> testDeviceIds;

    t(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public static class a_2 {
        private final List<String> testDeviceIds = new ArrayList<>();

        public a_2() {
        }

        /** setTestDeviceIds */
        public a_2 b(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        /** build */
        public t a() {
            return new t(new ArrayList<>(testDeviceIds));
        }
    }
}
