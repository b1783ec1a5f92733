/*
 * Answers whether a feature flag is on by reading a JSON user config from SharedPreferences,
 * parsing it with Gson and handing it with the flag to LaunchDarklyClient.evaluate. A missing or
 * malformed config, or any exception from evaluation, yields false instead of an exception.
 * observeFeatureFlag wraps the same check in an RxJava Single, so the work runs when the Single is
 * subscribed.
 */
package app.featureflag;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

public final class FeatureFlagRepository {
    public final LaunchDarklyClient client;
    public final SharedPreferences prefs;
    
    public FeatureFlagRepository(LaunchDarklyClient client, SharedPreferences prefs) {
        super();
        this.client = client;
        this.prefs = prefs;
    }
    
    public final boolean isFeatureEnabled(FeatureFlag2 featureFlag) {
        Intrinsics.checkNotNullParameter(featureFlag, "featureFlag");
        try {
            final SharedPreferences prefs = this.prefs;
            // Returns null when nothing is stored under the key, which leaves value null and the
            // parse step skipped.
            final String string = prefs.getString("launch_darkly_config_data", (String)null);
            LaunchDarklyUserConfig value = null;
            if (string != null) {
                final Gson create = new GsonBuilder().serializeNulls().create();
                Intrinsics.checkNotNullExpressionValue((Object)create, "GsonBuilder()\n          \u2026s()\n            .create()");
                value = create.fromJson(string, LaunchDarklyUserConfig.class);
            }
            final LaunchDarklyClient client = this.client;
            // Without a stored config this throws and the flag counts as disabled
            Intrinsics.checkNotNull((Object)value);
            return client.evaluate(featureFlag, value);
        }
        catch (final Throwable t) {
            // Malformed JSON, the missing-config null check and exceptions thrown by evaluate are
            // all caught here and reported as disabled; only a null featureFlag, checked before
            // the try, still throws.
            return false;
        }
    }
    
    public final Single observeFeatureFlag(FeatureFlag2 featureFlag) {
        Intrinsics.checkNotNullParameter(featureFlag, "featureFlag");
        // Same answer as isFeatureEnabled, worked out when the Single is subscribed.
        return Single.fromCallable(() -> isFeatureEnabled(featureFlag));
    }
}
