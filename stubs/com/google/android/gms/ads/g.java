// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads, obfuscated g): a size in dp,
// turned into pixels with the display density. o is the smart banner: full width, 32/50/90 dp high
// for screens under 400 dp, up to 720 dp and taller.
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
     * getCurrentOrientationAnchoredAdaptiveBannerAdSize: the given width; the height is 15% of the
     * screen height, kept between 50 and 90 dp.
     */
    public static g a(Context context, int dpWidth) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(metrics.heightPixels / metrics.density);
        int height = Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f)));
        return new g(dpWidth, height);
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
