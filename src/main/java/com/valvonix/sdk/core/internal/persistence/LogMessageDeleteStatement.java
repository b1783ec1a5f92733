/*
 * Precompiled statement that deletes every log row whose scope equals its single bound argument;
 * Room can reuse one compiled copy between calls.
 */
package com.valvonix.sdk.core.internal.persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LogMessageDeleteStatement extends SharedSQLiteStatement {


    public LogMessageDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM logMessage WHERE scope=?";
    }
}
