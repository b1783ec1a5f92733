/*
 * Singleton that sends analytics events to Firebase Analytics and sends non-fatal errors, log
 * lines and custom keys to Crashlytics. Each Crashlytics call looks up the instance first and does
 * nothing when that lookup yields null, so reporting never fails the caller. Analytics events skip
 * that check and go straight to Firebase Analytics.
 */
package com.valvonix.sdk.common.utils;

import com.valvonix.sdk.common.interfaces.CrashReportingEngine;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsEngine implements CrashReportingEngine {
    
    /**
     * The only instance, since the constructor below is private.
     */
    public static final CrashlyticsEngine INSTANCE = new CrashlyticsEngine();

    // Yields null when Firebase is not set up or Crashlytics cannot be loaded
    private final FirebaseCrashlytics getCrashlyticsInstance() {
        FirebaseCrashlytics crashlyticsInstance = null;
        try {
            crashlyticsInstance = FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException e) {
            return crashlyticsInstance;
        } catch (NoClassDefFoundError | ExceptionInInitializerError e) {
            return crashlyticsInstance;
        }
        return crashlyticsInstance;
    }

    /**
     * Copies each map entry into a string parameter of one bundle and logs it under the event
     * name. An empty map logs the event with no parameters. Null arguments are rejected by the
     * Intrinsics checks.
     */
    @Override
    public void logAnalyticsEvent(String event, Map<String, String> params) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(params, "params");
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        ParametersBuilder parametersBuilder = new ParametersBuilder();
        for (Map.Entry<String, String> next : params.entrySet()) {
            String key = next.getKey();
            String value = next.getValue();
            parametersBuilder.param(key, value);
        }
        analytics.logEvent(event, parametersBuilder.getBundle());
    }

    /**
     * Records the throwable as a non-fatal report, or drops it when Crashlytics is unavailable.
     */
    @Override
    public void logNonFatal(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        FirebaseCrashlytics crashlyticsInstance = getCrashlyticsInstance();
        if (crashlyticsInstance != null) {
            crashlyticsInstance.recordException(throwable);
        }
    }

    /**
     * Adds the message to the Crashlytics log kept with later reports, or drops it when
     * Crashlytics is unavailable.
     */
    @Override
    public void sendLogMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        FirebaseCrashlytics crashlyticsInstance = getCrashlyticsInstance();
        if (crashlyticsInstance != null) {
            crashlyticsInstance.log(message);
        }
    }

    /**
     * Sets each entry as a Crashlytics custom key. The instance is looked up once per entry, so an
     * empty map never touches Crashlytics.
     */
    @Override
    public void updateMetadata(Map<String, String> metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        for (Map.Entry<String, String> next : metadata.entrySet()) {
            String key = next.getKey();
            String value = next.getValue();
            FirebaseCrashlytics crashlyticsInstance = getCrashlyticsInstance();
            if (crashlyticsInstance != null) {
                crashlyticsInstance.setCustomKey(key, value);
            }
        }
    }

    private CrashlyticsEngine() {}
}
