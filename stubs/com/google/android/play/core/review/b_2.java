// Stand-in for Play Core's ReviewManager (com.google.android.play.core.review, obfuscated b).
package com.google.android.play.core.review;

import android.app.Activity;

public interface b_2 {
    /** launchReviewFlow */
    f.b.a.b.a.d.e_2<Void> a(Activity activity, ReviewInfo reviewInfo);

    /** requestReviewFlow */
    f.b.a.b.a.d.e_2<ReviewInfo> b();
}
