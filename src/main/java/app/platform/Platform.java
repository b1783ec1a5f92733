/*
 * Platform kinds, plus a helper that renders each kind as its lowercase name.
 */
package app.platform;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public enum Platform {
    ANDROID,
    TERMINAL,
    UNKNOWN;
    
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    public final String toTransactionMetadataPlatformString() {
        // Locale.US keeps the result the same on any device locale, so TERMINAL always gives
        // "terminal".
        String lowerCase = toString().toLowerCase(Locale.US);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return lowerCase;
    }
}
