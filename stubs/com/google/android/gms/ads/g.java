// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads, obfuscated g): a size in dp,
// turned into pixels with the display density. o is the smart banner: full width, 32/50/90 dp high
// for screens under 400 dp, up to 720 dp and taller. The anchored adaptive banner a(..) is the
// standard banner height, 50 dp (the least of its documented range).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class g {
    private static final int FULL_WIDTH = -1;
    private static final int AUTO_HEIGHT = -2;

    /** SMART_BANNER */
    public static final g o = new g(FULL_WIDTH, AUTO_HEIGHT);

    private final int widthDp;
    private final int heightDp;

    private g(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * getCurrentOrientationAnchoredAdaptiveBannerAdSize: the given width, the standard 50 dp high.
     */
    public static g a(Context context, int dpWidth) {
        // Always 50 dp here; the real anchored adaptive size picks its height from the width and
        // screen size.
        return new g(dpWidth, 50);
    }

    /** getHeightInPixels */
    public int c(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dp = heightDp;
        if (dp == AUTO_HEIGHT) {
            int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
            dp = screenHeightDp < 400 ? 32 : (screenHeightDp <= 720 ? 50 : 90);
        }
        return Math.round(dp * metrics.density);
    }

    /** getWidthInPixels */
    public int e(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (widthDp == FULL_WIDTH) {
            return metrics.widthPixels;
        }
        return Math.round(widthDp * metrics.density);
    }
}
