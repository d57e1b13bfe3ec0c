// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads, obfuscated i): a FrameLayout
// whose loadAd posts its listener's onAdLoaded (nothing loads for an empty unit id); pause, resume
// and destroy are kept as state.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    private g adSize;
    private String adUnitId;
    private c_2 adListener;
    private boolean loading;
    /** State read by tests. */
    public int loadedCount = 0;
    public boolean paused = false;
    public boolean destroyed = false;

    public i(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
        adSize = size;
    }

    public g getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(c_2 listener) {
        adListener = listener;
    }

    /** loadAd; the listener is looked up when the load finishes. */
    public void c(f_2 request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            // The ad size is never checked, and an empty unit id ends the load with no callback;
            // the real AdView throws IllegalStateException if either is unset before loadAd.
            if (destroyed || adUnitId == null || adUnitId.isEmpty()) {
                return;
            }
            loadedCount++;
            if (adListener != null) {
                adListener.o();
            }
        });
    }

    /** destroy */
    public void a() {
        destroyed = true;
    }

    /** isLoading */
    public boolean b() {
        return loading;
    }

    /** pause */
    public void d() {
        paused = true;
    }

    /** resume */
    public void e() {
        paused = false;
    }
}
