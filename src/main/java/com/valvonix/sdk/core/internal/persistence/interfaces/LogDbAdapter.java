/*
 * Returns a LogMessageDao for a given Android Context.
 */
package com.valvonix.sdk.core.internal.persistence.interfaces;

import android.content.Context;

import com.valvonix.sdk.core.internal.persistence.LogMessageDao;

public interface LogDbAdapter {
    LogMessageDao getDbInstance(Context context);
}
