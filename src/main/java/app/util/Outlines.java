package app.util;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

/**
 * Small steps that R8 shared between callers: each method does what the callers would otherwise
 * write inline.
 */
public final class Outlines {
    private Outlines() {
    }

    // Data-class hashCode step: adds the string's hash to the running hash, then multiplies.
    public static int hashStep(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    // Subscribes with no callbacks; the caller keeps the Disposable.
    public static Disposable subscribeAndKeep(Completable completable) {
        return completable.subscribe();
    }

    // toString step: appends the last field and the closing text, then builds the string.
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat(String first, String middle, String last) {
        return first + middle + last;
    }
}
