// Stand-in for com.google.android.play.core.review.ReviewManager (Play In-App Review,
// com.google.android.play:review), which is not a dependency of this build. Only the two calls the
// app makes are declared.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
