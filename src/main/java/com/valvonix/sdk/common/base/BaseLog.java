package com.valvonix.sdk.common.base;

import com.valvonix.sdk.common.interfaces.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base implementation of [Log] interface.
 *
 * [BaseLog] delegates all logging to Android's [android.util.Log].
 */
public final class BaseLog implements Log {
    /**
     * A [BaseLog] singleton instance.
     */
    public static final BaseLog INSTANCE = new BaseLog();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private BaseLog() {}

    /**
     * Log a debug message.
     *
     * @see android.util.Log#d
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    @Override
    public void d(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Each method forwards tag and message unchanged to android.util.Log at the matching
        // priority. The byte count it returns is discarded.
        android.util.Log.d(tag, msg);
    }

    /**
     * Log an error message.
     *
     * @see android.util.Log#e
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    @Override
    public void e(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Error priority; logcat shows this level under most filter settings.
        android.util.Log.e(tag, msg);
    }

    /**
     * Log an info message.
     *
     * @see android.util.Log#i
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    @Override
    public void i(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.i(tag, msg);
    }

    /**
     * Log a verbose message.
     *
     * @see android.util.Log#v
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    @Override
    public void v(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.v(tag, msg);
    }

    /**
     * Log a warning message.
     *
     * @see android.util.Log#w
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */
    @Override
    public void w(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        android.util.Log.w(tag, msg);
    }
}
