/*
 * Supplies Room with the open helper, the invalidation tracker and the table clearing for a test
 * database with two tables, `_discount_table_` and `_tax_rate_table_`. createOpenHelper wraps a
 * version-1 delegate in a RoomOpenHelper. On a new file that delegate creates both tables, and on
 * each open it hands the connection to the base class and starts invalidation tracking.
 * createInvalidationTracker watches the same two tables, so writes through the DAOs reach
 * observers of either table. clearAllTables empties both tables but keeps their schema.
 */
package com.valvonix.swipesimple.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's implementation of CacheTablesDatabase: a test database holding the discount and tax rate
 * tables, created with the DDL of SwipeSimpleDatabase_Impl, so the DAOs run their own SQL on
 * Robolectric's SQLite.
 */
public class CacheTablesDatabase_Impl extends CacheTablesDatabase {

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 1 with no migrations, so the helper only ever creates this schema and never
        // upgrades it.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Each id is a TEXT primary key, so a second insert with the same id conflicts
                // rather than adding a row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_discount_table_` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__discount_table__id` ON `_discount_table_` (`id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `_tax_rate_table_` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `rateValue` REAL NOT NULL, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__tax_rate_table__id` ON `_tax_rate_table_` (`id`)");
            }

            // Room calls this when it must rebuild the database destructively, followed by
            // createAllTables.
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `_discount_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_tax_rate_table_`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            // The base class must hold the open connection before the tracker is initialised on
            // it, or DAO queries and observers would have no database to work with.
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            // Validation always passes, so an existing file whose columns differ from the entities
            // is opened without complaint.
            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The same identity hash is given for the current and the legacy check, and Room compares
        // it with the hash stored in an existing file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, "cache-tables", "cache-tables");
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These table names must match the ones in createAllTables exactly, or writes to a table
        // would not notify its observers.
        return new InvalidationTracker(this, "_discount_table_", "_tax_rate_table_");
    }

    /**
     * Only rows are deleted. The tables, their indexes and the version stay, so the next DAO call
     * needs no re-creation.
     */
    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `_discount_table_`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `_tax_rate_table_`");
    }
}
