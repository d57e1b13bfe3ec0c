// Stand-in for Play Core's ReviewInfo (com.google.android.play.core.review.ReviewInfo): an opaque
// token handed from requestReviewFlow to launchReviewFlow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
