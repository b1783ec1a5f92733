/*
 * Declares the app's Room database. Each abstract getter hands out one DAO type, and Room's
 * generated subclass implements it. The database is also available as a lazily built, process-wide
 * instance: getDatabase creates it once under double-checked locking, with a fixed file name and
 * migrations that chain schema versions 1 through 15. Every later call returns that same object.
 */
package com.valvonix.swipesimple.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.DatabaseMigrations;

import app.category.cache.CategoryDao;
import app.company.data.CompanyDao;
import app.discount.db.DiscountDao;
import app.item.db.ItemItemModifierGroupsCrossRefDao;
import app.item.db.ItemModifierDao;
import app.item.db.ItemModifierGroupDao;
import app.item.db.ItemModifierStore;
import app.item.db.ItemTaxRatesCrossRefDao;
import app.logging.LogDao;
import app.logreport.LogReportDao;
import app.merchant.MerchantAccountDao;
import app.reseller.ResellerDao;
import app.session.SessionDao;
import app.taxrate.TaxRateDao;
import app.transactions.DeferredTransactionDao;

public abstract class SwipeSimpleDatabase extends RoomDatabase {
    /**
     * Each getter's return type, not its name, decides which DAO it hands out; this one returns a
     * CategoryDao.
     */
    public abstract CategoryDao getStatsDao();

    public abstract TaxRateDao getCardReaderDao();

    public abstract CompanyDao getCustomerDao();

    public abstract DeferredTransactionDao getItemDao();

    public abstract DiscountDao getDiscountDao();

    public abstract app.favorites2.FavoritesPageDao getTaxRateDao();

    public abstract app.favorites.FavoritesContentDao getCategoryDao();

    public abstract ItemModifierGroupDao getBatchDao();

    public abstract ItemItemModifierGroupsCrossRefDao getSettingsDao();

    public abstract ItemModifierStore getReceiptDao();

    public abstract ItemModifierDao getTransactionDao();

    public abstract ItemTaxRatesCrossRefDao getDeviceDao();

    public abstract LogReportDao getMerchantDao();

    public abstract LogDao getSyncDao();

    public abstract MerchantAccountDao getPendingDao();

    public abstract ResellerDao getMerchantAccountDao();

    public abstract SessionDao getTipDao();

    /**
     * volatile so that a thread reading the field outside the lock sees a fully built database
     * once another thread has published it.
     */
    private static volatile SwipeSimpleDatabase instance;

    /**
     * The process-wide database for code that runs outside the component, such as the workers.
     * Built once from the application context, with the same file and migrations as the
     * component's database.
     */
    public static SwipeSimpleDatabase getDatabase(Context context) {
        // Reads the volatile field once into a local, so the common path where the database
        // already exists costs one volatile read and no lock.
        SwipeSimpleDatabase database = instance;
        if (database == null) {
            synchronized (SwipeSimpleDatabase.class) {
                // Checked again under the lock because another thread may have built the database
                // between the first check and taking the lock. Without this second check, two
                // databases could be opened on the same file.
                database = instance;
                if (database == null) {
                    // Uses the application context so the singleton never holds on to an activity
                    // or other short-lived context passed in. Each listed migration raises the
                    // schema by one version. Room throws when it opens a file whose version has no
                    // chain of migrations to the current one.
                    database = Room.databaseBuilder(context.getApplicationContext(), SwipeSimpleDatabase.class, "swipesimple.db")
                            .addMigrations(DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3,
                                    DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5,
                                    DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7,
                                    DatabaseMigrations.MIGRATION_7_8, DatabaseMigrations.MIGRATION_8_9,
                                    DatabaseMigrations.MIGRATION_9_10, DatabaseMigrations.MIGRATION_10_11,
                                    DatabaseMigrations.MIGRATION_11_12, DatabaseMigrations.MIGRATION_12_13,
                                    DatabaseMigrations.MIGRATION_13_14, DatabaseMigrations.MIGRATION_14_15)
                            .build();
                    // Assigned only after build() returns, so the volatile write publishes a
                    // complete object.
                    instance = database;
                }
            }
        }
        return database;
    }
}
