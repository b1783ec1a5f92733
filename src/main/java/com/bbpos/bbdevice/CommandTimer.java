package com.bbpos.bbdevice;

import android.os.SystemClock;

/**
 * Times the wait for a reply: reset is called whenever a command goes out.
 */
final class CommandTimer {
    private long startedAt;

    void reset() {
        startedAt = SystemClock.uptimeMillis();
    }

    long elapsedMillis() {
        return SystemClock.uptimeMillis() - startedAt;
    }
}
