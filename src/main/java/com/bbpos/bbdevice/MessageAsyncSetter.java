/*
 * Marks an Android Message asynchronous so that synchronization barriers on its Looper's queue do
 * not hold it back.
 */
package com.bbpos.bbdevice;

import android.os.Message;

public final class MessageAsyncSetter {
    public static void markAsynchronous(Message message) {
        message.setAsynchronous(true);
    }
}
