/*
 * Bridges two asynchronous callbacks. As a SingleOnSubscribe it evaluates a feature flag against
 * the user config that InitTask stored in shared preferences. As a Play Tasks listener it launches
 * the in-app review once a ReviewInfo request finishes. owner and payload hold the enclosing
 * object and the captured argument.
 */
package app.featureflag;

import io.reactivex.SingleOnSubscribe;

import android.app.Activity;
import android.content.SharedPreferences;

import app.rating.RatingPrompt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;

/**
 * One class serves two callbacks. owner and payload are cast differently in subscribe and
 * onComplete, so each instance must be built with the pair its method expects.
 */
public final class ConfigListener implements SingleOnSubscribe, OnCompleteListener {
    /**
     * Holds a FeatureFlagRepository for subscribe or a RatingPrompt for onComplete; the wrong type
     * makes the cast fail with ClassCastException before any try block.
     */
    public final Object owner;
    /**
     * Holds the FeatureFlag2 for subscribe or the Activity for onComplete.
     */
    public final Object payload;

    public ConfigListener(Object obj, Object obj2) {
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        FeatureFlagRepository featureFlagRepository = (FeatureFlagRepository) this.owner;
        FeatureFlag2 featureFlag = (FeatureFlag2) this.payload;
        Intrinsics.checkNotNullParameter(featureFlagRepository, "this$0");
        Intrinsics.checkNotNullParameter(featureFlag, "$featureFlag");
        // Any failure inside this block ends as a false result rather than an error, so once the
        // casts pass the Single always succeeds. This covers a missing config, a JSON parse error
        // and an evaluation error.
        try {
            SharedPreferences sharedPreferences = featureFlagRepository.prefs;
            String string = sharedPreferences.getString("launch_darkly_config_data", null);
            // Stays null when nothing is stored under the key, so the checkNotNull below throws
            // and the catch emits false. For example, before InitTask case 0 has run, every flag
            // reads as off.
            LaunchDarklyUserConfig launchDarklyUserConfig = null;
            if (string != null) {
                Gson gson =
                new GsonBuilder()
                        .serializeNulls()
                        .create();
                Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          \u2026s()\n            .create()");
                launchDarklyUserConfig = gson.fromJson(string, LaunchDarklyUserConfig.class);
            }
            LaunchDarklyClient launchDarklyClient = featureFlagRepository.client;
            Intrinsics.checkNotNull(launchDarklyUserConfig);
            emitter.onSuccess(launchDarklyClient.evaluate(featureFlag, launchDarklyUserConfig));
        } catch (Throwable th) {
            emitter.onSuccess(Boolean.FALSE);
        }
    }

    @Override
    public final void onComplete(Task task) {
        RatingPrompt ratingPrompt = (RatingPrompt) this.owner;
        Activity activity = (Activity) this.payload;
        Intrinsics.checkNotNullParameter(ratingPrompt, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(task, "task");
        // A successful task with a null result ends silently, and so does a failed task whose
        // error has no message.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            if (reviewInfo != null) {
                ratingPrompt.reviewManager.launchReviewFlow(activity, reviewInfo);
                return;
            }
            return;
        }
        Throwable error = task.getException();
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ratingPrompt.settings.info("Error showing the rating app prompt: " + message);
            }
        }
    }
}
