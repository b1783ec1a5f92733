/*
 * Decides whether to ask for an app review and emits each decision on shouldShowPrompt. When no
 * last prompt time is stored, the constructor records the current time, which starts the wait.
 * Each checkShouldPrompt call reads the stored count, version and time again.
 */
package app.rating;

import android.content.SharedPreferences;

import app.di.RemoteLogger;
import com.google.android.play.core.review.ReviewManager;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.PublishSubject;

public final class RatingPrompt {

    public final RemoteLogger settings;

    public final ReviewManager reviewManager;

    public final SharedPreferences prefs;

    public final PublishSubject<Boolean> shouldShowPrompt;

    public RatingPrompt(RemoteLogger settings, ReviewManager reviewManager, SharedPreferences prefs) {
        this.settings = settings;
        this.reviewManager = reviewManager;
        this.prefs = prefs;
        if (!prefs.contains("_app_rating_last_prompt_time_ms_")) {
            prefs.edit().putLong("_app_rating_last_prompt_time_ms_", new Date().getTime()).apply();
        }
        this.shouldShowPrompt = PublishSubject.create();
    }

    public final void checkShouldPrompt() {
        SharedPreferences prefs = this.prefs;
        long minCatalogItemSizeBytes = prefs.getLong("_app_rating_approved_transaction_count_", 0);
        String lastPromptVersion = prefs.getString("_app_rating_last_prompt_app_version_", "0.0");
        boolean isNewVersion = !Intrinsics.areEqual("7.3.1", lastPromptVersion);
        long now = new Date().getTime();
        // Elapsed milliseconds; a missing key falls back to now, which gives zero.
        long lastPromptTime = now - prefs.getLong("_app_rating_last_prompt_time_ms_", now);
        // 7 days before the first prompt, 121 days between later ones.
        long promptInterval = (Intrinsics.areEqual(lastPromptVersion, "0.0") ? 7 : 121) * 86400000L;
        // Example: version 0.0, count 12 and 8 days elapsed: 8 days is at least 7 days, so true;
        // with count 9 the result is false. PublishSubject delivers only to current subscribers.
        this.shouldShowPrompt.onNext(Boolean.valueOf(minCatalogItemSizeBytes >= 10 && isNewVersion && lastPromptTime >= promptInterval));
    }
}
