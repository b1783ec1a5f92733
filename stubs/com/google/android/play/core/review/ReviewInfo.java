// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review,
// com.google.android.play:review), which is not a dependency of this build: the opaque token
// requestReviewFlow hands to launchReviewFlow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
