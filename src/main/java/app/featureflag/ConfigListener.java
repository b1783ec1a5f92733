package app.featureflag;

import io.reactivex.SingleOnSubscribe;

import android.app.Activity;
import android.content.SharedPreferences;

import app.rating.RatingPrompt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import kf.i_2;

import l1.x_2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;

/**
 * One class serves three callbacks. owner and payload are cast differently in a, d and g, so each
 * instance must be built with the pair its method expects.
 */
public final class ConfigListener implements SingleOnSubscribe, kf.d_2, kf.a_2 {
    public final Object owner;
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
        // Any exception while reading the config or evaluating the flag emits false. The flag then
        // reads as off, and the stream does not fail.
        try {
            SharedPreferences sharedPreferences = featureFlagRepository.prefs;
            // InitTask writes this when a session is set up. null means no user has been stored
            // yet.
            String string = sharedPreferences.getString("launch_darkly_config_data", null);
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
    public final Object d(i_2 task) {
        com.google.firebase.remoteconfig.internal.a_2
        fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.owner;
        Date date = (Date) this.payload;
        int[] staticValues = com.google.firebase.remoteconfig.internal.a_2.j;
        fetchHandler.getClass();
        if (task.k()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata =
            fetchHandler.g;
            synchronized (metadata.b) {
                // Status and time go into one edit under the metadata lock, so readers see them
                // together.
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.g();
            if (exception != null) {
                // wi.d_2 failures and all other failures update metadata differently. A failed
                // task with no exception changes nothing.
                if (exception instanceof wi.d_2) {
                    fetchHandler.g.d();
                } else {
                    fetchHandler.g.c();
                }
            }
        }
        // The same task is returned, so the chain continues with the fetch result.
        return task;
    }

    @Override
    public final void g(i_2 task) {
        RatingPrompt ratingPrompt = (RatingPrompt) this.owner;
        Activity activity = (Activity) this.payload;
        Intrinsics.checkNotNullParameter(ratingPrompt, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.k()) {
            ug.b_2 reviewInfo = (ug.b_2) task.h();
            // A successful task without review info does nothing.
            if (reviewInfo != null) {
                ratingPrompt.clock.a(activity, reviewInfo).m(new x_2(2, ratingPrompt));
                return;
            }
            return;
        }
        Throwable error = task.g();
        if (error != null) {
            String message = error.getMessage();
            // An error without a message is not reported.
            if (message != null) {
                ratingPrompt.settings.a("Error showing the rating app prompt: " + message);
            }
        }
    }
}
