/*
 * Holds only a log tag, built once in the static initializer with the logger's prefix and checked
 * non-null.
 */
package app.constraints2;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class StorageNotLowTracker {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("StorageNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = tagWithPrefix;
    }
}
