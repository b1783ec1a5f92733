package app.diagnostics;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;

/**
 * Holds the Crashlytics and Analytics handles, both fetched once at construction.
 */
public final class CrashReporter {
    public final FirebaseCrashlytics crashlytics;
    public final FirebaseAnalytics analytics;

    public CrashReporter() {
        super();
        // Looks up the Crashlytics component from the default app. A missing component fails here
        // with a clear message, not later on a null field.
        this.crashlytics = FirebaseCrashlytics.getInstance();
        this.analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
