package com.valnetia.roamreaderunifiedapi.utils;

import android.util.Log;

/**
 * Reader API logging. Debug and info lines are written only while debug logging is enabled
 * (RoamReaderUnifiedAPI.enableDebugLogging); errors are always written.
 */
public final class LogUtils {
    private static volatile boolean debugEnabled;

    private LogUtils() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void write(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void write(String tag, Throwable throwable) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(throwable), throwable);
        }
    }

    public static void writeInfo(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void writeError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
