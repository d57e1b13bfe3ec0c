// Stand-in for Google Play Billing's BillingClient (com.android.billingclient.api), cut down to the
// one question purchase asks: launching the purchase of a product posts whether it is paid. Nothing
// is paid unless a test adds the product id to paidProducts (test hook).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class BillingClient {
    /** Product ids the user has paid for; only tests add to it. */
    public static final Set<String> paidProducts = new HashSet<>();
    /** Number of purchase flows launched (test hook). */
    public static int launchCount = 0;

    public interface PurchaseListener {
        void onPurchaseResult(String productId, boolean paid);
    }

    public BillingClient(Context context) {
    }

    public void launchBillingFlow(Activity activity, final String productId, final PurchaseListener listener) {
        launchCount++;
        // Only paidProducts decides; Play Billing needs a started connection, shows a purchase
        // screen and reports through its purchases listener.
        final boolean paid = paidProducts.contains(productId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(productId, paid));
    }
}
