/*
 * Precompiled statement that moves log rows to another scope; the first placeholder takes the new
 * scope and the second the old one.
 */
package com.valvonix.sdk.core.internal.persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LogMessageUpdateStatement extends SharedSQLiteStatement {


    public LogMessageUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE logMessage SET scope=? WHERE scope=? ";
    }
}
