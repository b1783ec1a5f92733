/*
 * Keeps one process-wide Room database of log messages and hands out its DAO. Callers go through
 * Companion.getDbInstance, which builds the database on the first call and reuses it afterwards.
 */
package com.valvonix.sdk.core.internal.persistence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valvonix.sdk.core.internal.persistence.interfaces.LogDbAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LogDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);

    private static final String DATABASE_NAME = "com.valvonix.sdk.core.log_db";

    /**
     * Shared by every getDb call and written only inside its synchronized block.
     */
    private static volatile LogDatabase instance;

    public abstract LogMessageDao logMessageDao();

    public static final class Companion implements LogDbAdapter {

        @Override
        public LogMessageDao getDbInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return this.getDb(context).logMessageDao();
        }

        private final LogDatabase getDb(final Context context) {
            // Locking on the companion makes the null check and the build one step, so two threads
            // calling first cannot each build a database.
            synchronized (this) {
                LogDatabase database = instance;
                if (instance == null) {
                    LogDatabase db = this.buildDatabase(context);
                    instance = db;
                    database = db;
                }

                return database;
            }
        }

        private final LogDatabase buildDatabase(Context context) {
            RoomDatabase.Builder builder = Room.databaseBuilder(context, LogDatabase.class, LogDatabase.DATABASE_NAME);

            // When the stored schema version has no migration path, Room drops and recreates the
            // tables, so existing log rows are lost rather than the open failing.
            builder.fallbackToDestructiveMigration();

            RoomDatabase database = builder.build();
            return (LogDatabase) database;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
