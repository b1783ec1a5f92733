package app.diagnostics;

import com.google.firebase.analytics.FirebaseAnalytics;

import eh.a_2;

import ih.d_2;

import yg.e;

/**
 * Holds the Crashlytics and Analytics handles, both fetched once at construction.
 */
public final class CrashReporter {
    public final d_2 crashlytics;
    public final FirebaseAnalytics analytics;

    public CrashReporter() {
        super();
        // Looks up the Crashlytics component from the default app.
        e app = e.b();
        app.a();
        d_2 component = (d_2) app.d.a(d_2.class);
        // A missing component fails here with a clear message, not later on a null field.
        if (component == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        this.crashlytics = component;
        this.analytics = a_2.a();
    }
}
