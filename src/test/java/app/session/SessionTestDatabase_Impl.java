/*
 * Implements SessionTestDatabase by hand. Its open helper creates only the session table on first
 * open, and its invalidation tracker watches that table so that its observers hear of changes.
 * clearAllTables deletes that table's rows.
 */
package app.session;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Creates `_session_table_` with the statement SwipeSimpleDatabase_Impl uses.
 */
public final class SessionTestDatabase_Impl extends SessionTestDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 with an empty onUpgrade means the schema is only ever created, never migrated.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `_session_table_` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `emailAddress` TEXT NOT NULL, `role` TEXT NOT NULL, `companyId` TEXT NOT NULL, `resellerId` TEXT NOT NULL, `expirationDate` INTEGER NOT NULL, `authToken` TEXT NOT NULL, `apiKey` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `gatewayBaseUrl` TEXT NOT NULL, `callbackUrl` TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The name comes from the config, so an in-memory builder's null name gives an unnamed
        // in-memory database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "_session_table_");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `_session_table_`");
    }
}
