package local;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * The review manager the component's analyticsClientProvider builds (what Play's
 * ReviewManagerFactory.create(context) returns) and RatingPrompt asks for the in-app review flow.
 * Google Play's review library is not part of this build, so the flow is reported as unavailable.
 */
public final class LocalRepository implements ReviewManager {
    public final LocalStore store;

    public LocalRepository(LocalStore store) {
        this.store = store;
    }

    @Override
    public final Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new UnsupportedOperationException("In-app review needs Google Play"));
    }

    @Override
    public final Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
