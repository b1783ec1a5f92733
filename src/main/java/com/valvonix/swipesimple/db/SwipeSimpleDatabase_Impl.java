package com.valvonix.swipesimple.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.favorites.FavoritesContentDao;
import app.favorites.FavoritesContentDaoImpl;
import app.favorites2.FavoritesPageDaoImpl;
import app.category.cache.CategoryDao;
import app.category.cache.CategoryDaoImpl;
import app.company.data.CompanyDao;
import app.company.data.CompanyDaoImpl;
import app.discount.db.DiscountDao;
import app.discount.db.DiscountDaoImpl;
import app.transactions.DeferredTransactionDao;
import app.transactions.RoomDeferredTransactionDao;
import app.item.db.ItemDaoImpl;
import app.item.db.ItemItemModifierGroupsCrossRefDao;
import app.item.db.ItemItemModifierGroupsCrossRefDao_Impl;
import app.item.db.ItemModifierDao;
import app.item.db.ItemModifierDaoImpl;
import app.item.db.ItemModifierGroupDao;
import app.item.db.ItemModifierGroupDaoImpl;
import app.item.db.ItemModifierStore;
import app.item.db.ItemTaxRatesCrossRefDao;
import app.item.db.ItemTaxRatesCrossRefDao_Impl;
import app.logging.LogDao;
import app.logging.LogDaoImpl;
import app.logreport.LogReportDao;
import app.logreport.LogReportDaoImpl;
import app.merchant.MerchantAccountDao;
import app.merchant.MerchantAccountDaoImpl;
import app.reseller.ResellerDao;
import app.reseller.ResellerDao_Impl;
import app.session.SessionDao;
import app.session.SessionDaoImpl;
import app.taxrate.TaxRateDao;
import app.taxrate.TaxRateDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO field below starts null and is filled at most once by its getter; they are the only
 * fields this class declares. The table names repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables must stay in step: a table added
 * to one list but not the others is left out of validation, change tracking or clearing.
 */
public final class SwipeSimpleDatabase_Impl extends SwipeSimpleDatabase {
    /**
     * Cache for the CategoryDao returned by getStatsDao. It is volatile so that a thread reading
     * it outside the lock sees a fully constructed CategoryDaoImpl, not just a non-null reference.
     */
    public volatile CategoryDaoImpl categoryDao;

    /**
     * Holds the CompanyDaoImpl handed out by getCustomerDao, created on the first call and reused
     * for the life of this database object.
     */
    public volatile CompanyDaoImpl companyDao;

    /**
     * Holds the RoomDeferredTransactionDao returned by getItemDao; the field has the concrete type
     * while the getter exposes it as DeferredTransactionDao.
     */
    public volatile RoomDeferredTransactionDao deferredTransactionDao;

    /**
     * Backs getDiscountDao; null until the first call builds a DiscountDaoImpl around this
     * database.
     */
    public volatile DiscountDaoImpl discountDao;

    /**
     * Backs getCategoryDao, which exposes this FavoritesContentDaoImpl through the
     * FavoritesContentDao interface.
     */
    public volatile FavoritesContentDaoImpl favoritesPageContentDao;

    /**
     * Backs getTaxRateDao, which returns this FavoritesPageDaoImpl as an
     * app.favorites2.FavoritesPageDao.
     */
    public volatile FavoritesPageDaoImpl favoritesPageDao;

    /**
     * Backs getBatchDao; it is read without a lock on the fast path, so it must stay volatile like
     * the other DAO fields.
     */
    public volatile ItemModifierGroupDaoImpl itemModifierGroupDao;

    /**
     * Backs getTransactionDao, which returns this ItemModifierDaoImpl as an ItemModifierDao.
     */
    public volatile ItemModifierDaoImpl itemModifierDao;

    /**
     * Backs getReceiptDao, the only getter here that returns its DAO as an ItemModifierStore.
     */
    public volatile ItemDaoImpl itemDao;

    /**
     * Backs getSettingsDao, which returns it as an ItemItemModifierGroupsCrossRefDao.
     */
    public volatile ItemItemModifierGroupsCrossRefDao_Impl itemsItemModifierGroupsDao;

    /**
     * Backs getDeviceDao, which returns it as an ItemTaxRatesCrossRefDao.
     */
    public volatile ItemTaxRatesCrossRefDao_Impl itemsTaxRatesDao;

    /**
     * Backs getSyncDao; logDao and logReportDao are filled by different getters, getSyncDao and
     * getMerchantDao.
     */
    public volatile LogDaoImpl logDao;

    /**
     * Backs getMerchantDao, which returns this LogReportDaoImpl as a LogReportDao.
     */
    public volatile LogReportDaoImpl logReportDao;

    /**
     * Backs getPendingDao, which returns it as a MerchantAccountDao.
     */
    public volatile MerchantAccountDaoImpl merchantAccountDao;

    /**
     * Backs getMerchantAccountDao, which returns this ResellerDao_Impl as a ResellerDao.
     */
    public volatile ResellerDao_Impl resellerDao;

    /**
     * Backs getTipDao, which returns it as a SessionDao.
     */
    public volatile SessionDaoImpl sessionDao;

    /**
     * Backs getCardReaderDao, which returns it as a TaxRateDao.
     */
    public volatile TaxRateDao_Impl taxRateDao;

    /**
     * Builds the SupportSQLiteOpenHelper that Room uses for this database. A RoomOpenHelper
     * callback wraps the delegate below, which supplies table creation, dropping, open hooks and
     * schema checks, and the factory from the builder configuration turns that callback into the
     * helper. Nothing is opened here: the delegate methods run later, the first time a readable or
     * writable database is requested.
     */
    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 15 is the schema version. RoomOpenHelper calls createAllTables and onCreate for a
        // new file, runs registered migrations when the stored version differs, and then checks
        // onValidateSchema. Raising the version without a matching migration makes opening fail
        // unless destructive fallback is enabled, in which case dropAllTables and createAllTables
        // rebuild the file empty.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
            // Creates the full version-15 schema. Each statement uses IF NOT EXISTS, so running it
            // over tables that already exist leaves them and their rows untouched instead of
            // failing, but it never alters an existing table whose shape differs.
            @Override
            public void createAllTables(
                    @NonNull final SupportSQLiteDatabase db) {
                // Category rows are keyed by a text id; both columns are NOT NULL, which
                // onValidateSchema mirrors with notNull true.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_category_table_` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The unique index on id sits beside the primary key. onValidateSchema expects
                // exactly this index, so removing or renaming it here without the matching change
                // there makes validation report a mismatch; the same holds for every index
                // statement below.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__category_table__id` ON `_category_table_` (`id`)");
                // The flags isClosed, isRegisterFeature and isCustomersFeature are stored as
                // INTEGER because SQLite has no boolean type. Reseller rows reference this table's
                // id, so deleting a company cascades to its resellers once foreign keys are
                // enabled.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_company_table_` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `isClosed` INTEGER NOT NULL, `isRegisterFeature` INTEGER NOT NULL, `isCustomersFeature` INTEGER NOT NULL, `merchantAccounts` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__company_table__id` ON `_company_table_` (`id`)");
                // serializedTransaction holds the payload as a required BLOB. cardLastFour,
                // cardBrand and lastProcessAttemptDate are the only nullable columns, so a row can
                // be inserted with no lastProcessAttemptDate, but processAttempts must hold a
                // number, such as 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_deferred_transaction_table_` (`id` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `cardLastFour` TEXT, `cardBrand` TEXT, `serializedTransaction` BLOB NOT NULL, `processAttempts` INTEGER NOT NULL, `lastProcessAttemptDate` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__deferred_transaction_table__id` ON `_deferred_transaction_table_` (`id`)");
                // The discount value is an INTEGER paired with a TEXT unit; the schema does not
                // limit which unit strings are allowed.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_discount_table_` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__discount_table__id` ON `_discount_table_` (`id`)");
                // Content rows get an AUTOINCREMENT integer id and reference
                // _favorites_page_table, which is created later in this method. SQLite only
                // resolves a foreign key's parent table when rows are written, so this order
                // works. ON DELETE CASCADE removes a page's content rows when the page is deleted,
                // provided onOpen has turned foreign keys on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_favorites_page_content_table_` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` TEXT NOT NULL, `favoritesPageId` TEXT NOT NULL, `position` INTEGER NOT NULL, `contentType` TEXT NOT NULL, FOREIGN KEY(`favoritesPageId`) REFERENCES `_favorites_page_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__favorites_page_content_table__id` ON `_favorites_page_content_table_` (`id`)");
                // A non-unique index on favoritesPageId lets SQLite find the child rows quickly
                // when a page delete cascades.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index__favorites_page_content_table__favoritesPageId` ON `_favorites_page_content_table_` (`favoritesPageId`)");
                // position is the one nullable column here, so a page may exist without an order
                // value; onValidateSchema marks it notNull false to match.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_favorites_page_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__favorites_page_table_id` ON `_favorites_page_table` (`id`)");
                // Items have thirteen columns. sku, imageUrl, updatedAt, categoryId and initials
                // may be null, while status and taxableAssignment are required TEXT. categoryId
                // has no foreign key, so deleting a category does not touch items that hold its
                // id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_item_table_` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sku` TEXT, `price` INTEGER NOT NULL, `isTaxable` INTEGER NOT NULL, `status` TEXT NOT NULL, `onHandCount` INTEGER NOT NULL, `isTracked` INTEGER NOT NULL, `imageUrl` TEXT, `updatedAt` INTEGER, `categoryId` TEXT, `initials` TEXT, `taxableAssignment` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__item_table__id` ON `_item_table_` (`id`)");
                // Each modifier must belong to a group: modifierGroupId is NOT NULL and references
                // _item_modifier_group_table_, created by the next statements, with cascading
                // delete, so removing a group removes its modifiers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_item_modifier_table_` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `price` INTEGER NOT NULL, `modifierGroupId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`modifierGroupId`) REFERENCES `_item_modifier_group_table_`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__item_modifier_table__id` ON `_item_modifier_table_` (`id`)");
                // Indexes modifierGroupId so a cascading group delete can find its modifiers
                // without scanning the table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index__item_modifier_table__modifierGroupId` ON `_item_modifier_table_` (`modifierGroupId`)");
                // Groups store minimumRequired, maximumAllowed and shouldPrompt as required
                // integers. The schema itself does not require minimumRequired to be at most
                // maximumAllowed.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_item_modifier_group_table_` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `minimumRequired` INTEGER NOT NULL, `maximumAllowed` INTEGER NOT NULL, `shouldPrompt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__item_modifier_group_table__id` ON `_item_modifier_group_table_` (`id`)");
                // Link table between items and modifier groups. The composite primary key means a
                // given item and group pair can be stored only once. It declares no foreign keys,
                // so the database does not remove its rows when an item or group is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_items_item_modifier_groups_table_` (`itemId` TEXT NOT NULL, `itemModifierGroupId` TEXT NOT NULL, PRIMARY KEY(`itemId`, `itemModifierGroupId`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__items_item_modifier_groups_table__itemId_itemModifierGroupId` ON `_items_item_modifier_groups_table_` (`itemId`, `itemModifierGroupId`)");
                // This extra index covers itemId alone; onValidateSchema expects both this index
                // and the composite one, so both must be kept.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index__items_item_modifier_groups_table__itemId` ON `_items_item_modifier_groups_table_` (`itemId`)");
                // Same shape as the modifier-group link table, pairing itemId with itemTaxRateId.
                // Duplicate pairs are rejected by the composite key, and there is no cascade from
                // items or tax rates.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_items_tax_rates_table_` (`itemId` TEXT NOT NULL, `itemTaxRateId` TEXT NOT NULL, PRIMARY KEY(`itemId`, `itemTaxRateId`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__items_tax_rates_table__itemId_itemTaxRateId` ON `_items_tax_rates_table_` (`itemId`, `itemTaxRateId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index__items_tax_rates_table__itemId` ON `_items_tax_rates_table_` (`itemId`)");
                // Log lines belong to a report through logReportId with cascading delete, so
                // deleting a report row removes its lines; className, functionName and lineNumber
                // are optional.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_log_table_` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logReportId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `message` TEXT NOT NULL, `logLevel` TEXT NOT NULL, `source` TEXT NOT NULL, `className` TEXT, `functionName` TEXT, `lineNumber` INTEGER, FOREIGN KEY(`logReportId`) REFERENCES `_log_report_table_`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__log_table__id` ON `_log_table_` (`id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index__log_table__logReportId` ON `_log_table_` (`logReportId`)");
                // Report rows get an AUTOINCREMENT id that log lines reference; userEmail and
                // applicationEnvironment are the only nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_log_report_table_` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `userEmail` TEXT, `applicationName` TEXT NOT NULL, `applicationEnvironment` TEXT, `applicationBuildNumber` TEXT NOT NULL, `applicationVersion` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `devicePlatform` TEXT NOT NULL, `deviceOsVersion` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__log_report_table__id` ON `_log_report_table_` (`id`)");
                // A merchant account is stored as an id plus one required BLOB, so SQL cannot
                // query any field inside the account.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_merchant_account_table_` (`id` TEXT NOT NULL, `serializedMerchantAccount` BLOB NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__merchant_account_table__id` ON `_merchant_account_table_` (`id`)");
                // Resellers reference _company_table_ through a required companyId with cascading
                // delete; only id, companyId and name are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_reseller_table_` (`id` TEXT NOT NULL, `companyId` TEXT NOT NULL, `email` TEXT, `phoneNumber` TEXT, `logoUrl` TEXT, `name` TEXT NOT NULL, `supportText` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`companyId`) REFERENCES `_company_table_`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__reseller_table__id` ON `_reseller_table_` (`id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index__reseller_table__companyId` ON `_reseller_table_` (`companyId`)");
                // Session rows use an AUTOINCREMENT integer id and, unlike the other tables, get
                // no index statement. Every other column is NOT NULL, and companyId and resellerId
                // carry no foreign key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_session_table_` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `emailAddress` TEXT NOT NULL, `role` TEXT NOT NULL, `companyId` TEXT NOT NULL, `resellerId` TEXT NOT NULL, `expirationDate` INTEGER NOT NULL, `authToken` TEXT NOT NULL, `apiKey` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `gatewayBaseUrl` TEXT NOT NULL, `callbackUrl` TEXT NOT NULL)");
                // rateValue is REAL, the only floating-point column in the schema; sortOrder and
                // updatedAt are required integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `_tax_rate_table_` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `rateValue` REAL NOT NULL, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__tax_rate_table__id` ON `_tax_rate_table_` (`id`)");
                // room_master_table is Room's own bookkeeping table for the schema identity hash;
                // it is not listed in dropAllTables, createInvalidationTracker or clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper later compares with the first
                // string passed after the delegate. The two copies must be identical, otherwise
                // the next open fails with a hash mismatch. INSERT OR REPLACE keeps a single row
                // under the fixed id.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba0776c8db94130278960bbe575cadab')");
            }

            // Drops every table this schema owns, in the same order as createAllTables.
            // RoomOpenHelper calls it during destructive fallback before running createAllTables
            // again. A table missing from this list would survive the rebuild with its old shape,
            // and onValidateSchema could then reject it.
            @Override
            public void dropAllTables(
                    @NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `_category_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_company_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_deferred_transaction_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_discount_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_favorites_page_content_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_favorites_page_table`");
                db.execSQL("DROP TABLE IF EXISTS `_item_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_item_modifier_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_item_modifier_group_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_items_item_modifier_groups_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_items_tax_rates_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_log_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_log_report_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_merchant_account_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_reseller_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_session_table_`");
                db.execSQL("DROP TABLE IF EXISTS `_tax_rate_table_`");
                if (SwipeSimpleDatabase_Impl.this.mCallbacks != null) {
                    final int _size = SwipeSimpleDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SwipeSimpleDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Runs once, right after createAllTables, when the database file is first created.
            @Override
            public void onCreate(
                    @NonNull final SupportSQLiteDatabase db) {
                if (SwipeSimpleDatabase_Impl.this.mCallbacks != null) {
                    final int _size = SwipeSimpleDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SwipeSimpleDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Runs on every open, after any create or migration step and before the database is
            // handed to callers.
            @Override
            public void onOpen(
                    @NonNull final SupportSQLiteDatabase db) {
                // Stored before the callbacks below run, so code reached from a callback's onOpen
                // already finds this connection in the superclass.
                SwipeSimpleDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up the invalidation tracker on this connection using the table list from
                // createInvalidationTracker, so observers are notified when those tables change.
                SwipeSimpleDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Callbacks run last, in list order, and receive the connection with foreign keys
                // already on.
                if (SwipeSimpleDatabase_Impl.this.mCallbacks != null) {
                    final int _size = SwipeSimpleDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SwipeSimpleDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Nothing to do after migrations; onValidateSchema is what checks their result.
            @Override
            public void onPostMigrate(
                    @NonNull final SupportSQLiteDatabase db) {
            }

            // Runs before any migration step. It clears Room's FTS content-sync triggers so a
            // migration can rebuild tables; this schema declares no FTS tables, and the
            // shadow-table map in createInvalidationTracker is empty.
            @Override
            public void onPreMigrate(
                    @NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks, table by table in a fixed order, that the file's real schema matches the
            // expected one. The first mismatch stops the scan, and its message names the table,
            // the entity class and both descriptions. RoomOpenHelper turns a false result into an
            // exception, so each expected column, key and index here must agree exactly with
            // createAllTables.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // The map size is a capacity hint equal to the column count. Each Column takes the
                // name, declared type, notNull, primary-key position and default. Position 1 marks
                // id as the first primary-key column and 0 means a column is not in the key, so
                // "TEXT", true, 1 matches TEXT NOT NULL with PRIMARY KEY(id).
                final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(2);
                _columnsCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys are expected here; a key added in createAllTables without a
                // matching entry would fail validation.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(1);
                // Index arguments are the name, the unique flag, the column list and the sort
                // orders; true here mirrors CREATE UNIQUE INDEX on id, with ascending order.
                _indicesCategoryTable.add(new TableInfo.Index("index__category_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoCategoryTable = new TableInfo("_category_table_", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
                final TableInfo _existingCategoryTable = TableInfo.read(db, "_category_table_");
                // Equality covers the table name, each column's name, type affinity, nullability
                // and primary-key position, the foreign keys and the indexes, so one changed flag
                // is enough to reject the schema.
                if (!_infoCategoryTable.equals(_existingCategoryTable)) {
                    // Nothing after a mismatch is checked, so only the first differing table
                    // appears in the error even when several differ.
                    return new RoomOpenHelper.ValidationResult(false, "_category_table_(com.valvonix.swipesimple.db.category.CategoryEntity).\n"
                            + " Expected:\n" + _infoCategoryTable + "\n"
                            + " Found:\n" + _existingCategoryTable);
                }
                // Seven expected columns, all NOT NULL; the three flag columns must be INTEGER
                // both here and in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsCompanyTable = new HashMap<String, TableInfo.Column>(7);
                _columnsCompanyTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyTable.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyTable.put("isClosed", new TableInfo.Column("isClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyTable.put("isRegisterFeature", new TableInfo.Column("isRegisterFeature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyTable.put("isCustomersFeature", new TableInfo.Column("isCustomersFeature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyTable.put("merchantAccounts", new TableInfo.Column("merchantAccounts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompanyTable = new HashSet<TableInfo.Index>(1);
                _indicesCompanyTable.add(new TableInfo.Index("index__company_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoCompanyTable = new TableInfo("_company_table_", _columnsCompanyTable, _foreignKeysCompanyTable, _indicesCompanyTable);
                final TableInfo _existingCompanyTable = TableInfo.read(db, "_company_table_");
                if (!_infoCompanyTable.equals(_existingCompanyTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_company_table_(com.valvonix.swipesimple.db.company.CompanyEntity).\n"
                            + " Expected:\n" + _infoCompanyTable + "\n"
                            + " Found:\n" + _existingCompanyTable);
                }
                // Eight columns. cardLastFour, cardBrand and lastProcessAttemptDate carry notNull
                // false because they are declared without NOT NULL, and serializedTransaction must
                // read back as BLOB.
                final HashMap<String, TableInfo.Column> _columnsDeferredTransactionTable = new HashMap<String, TableInfo.Column>(8);
                _columnsDeferredTransactionTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeferredTransactionTable.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeferredTransactionTable.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeferredTransactionTable.put("cardLastFour", new TableInfo.Column("cardLastFour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeferredTransactionTable.put("cardBrand", new TableInfo.Column("cardBrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeferredTransactionTable.put("serializedTransaction", new TableInfo.Column("serializedTransaction", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeferredTransactionTable.put("processAttempts", new TableInfo.Column("processAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeferredTransactionTable.put("lastProcessAttemptDate", new TableInfo.Column("lastProcessAttemptDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeferredTransactionTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeferredTransactionTable = new HashSet<TableInfo.Index>(1);
                _indicesDeferredTransactionTable.add(new TableInfo.Index("index__deferred_transaction_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoDeferredTransactionTable = new TableInfo("_deferred_transaction_table_", _columnsDeferredTransactionTable, _foreignKeysDeferredTransactionTable, _indicesDeferredTransactionTable);
                final TableInfo _existingDeferredTransactionTable = TableInfo.read(db, "_deferred_transaction_table_");
                if (!_infoDeferredTransactionTable.equals(_existingDeferredTransactionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_deferred_transaction_table_(com.valvonix.swipesimple.db.deferred_transaction.DeferredTransactionEntity).\n"
                            + " Expected:\n" + _infoDeferredTransactionTable + "\n"
                            + " Found:\n" + _existingDeferredTransactionTable);
                }
                // Four required columns, of which value is the only INTEGER.
                final HashMap<String, TableInfo.Column> _columnsDiscountTable = new HashMap<String, TableInfo.Column>(4);
                _columnsDiscountTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscountTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscountTable.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDiscountTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDiscountTable = new HashSet<TableInfo.Index>(1);
                _indicesDiscountTable.add(new TableInfo.Index("index__discount_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoDiscountTable = new TableInfo("_discount_table_", _columnsDiscountTable, _foreignKeysDiscountTable, _indicesDiscountTable);
                final TableInfo _existingDiscountTable = TableInfo.read(db, "_discount_table_");
                if (!_infoDiscountTable.equals(_existingDiscountTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_discount_table_(com.valvonix.swipesimple.db.discount.DiscountEntity).\n"
                            + " Expected:\n" + _infoDiscountTable + "\n"
                            + " Found:\n" + _existingDiscountTable);
                }
                // Five required columns; the integer id holds primary-key position 1 even though
                // SQLite assigns its values.
                final HashMap<String, TableInfo.Column> _columnsFavoritesPageContentTable = new HashMap<String, TableInfo.Column>(5);
                _columnsFavoritesPageContentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoritesPageContentTable.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoritesPageContentTable.put("favoritesPageId", new TableInfo.Column("favoritesPageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoritesPageContentTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoritesPageContentTable.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritesPageContentTable = new HashSet<TableInfo.ForeignKey>(1);
                // The arguments are the referenced table, the on-delete action, the on-update
                // action, the local columns and the referenced columns. Here favoritesPageId
                // points at _favorites_page_table.id with CASCADE on delete and NO ACTION on
                // update, matching the FOREIGN KEY clause in createAllTables.
                _foreignKeysFavoritesPageContentTable.add(new TableInfo.ForeignKey("_favorites_page_table", "CASCADE", "NO ACTION", Arrays.asList("favoritesPageId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesFavoritesPageContentTable = new HashSet<TableInfo.Index>(2);
                _indicesFavoritesPageContentTable.add(new TableInfo.Index("index__favorites_page_content_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                // This index is non-unique because many content rows can share one page id.
                _indicesFavoritesPageContentTable.add(new TableInfo.Index("index__favorites_page_content_table__favoritesPageId", false, Arrays.asList("favoritesPageId"), Arrays.asList("ASC")));
                final TableInfo _infoFavoritesPageContentTable = new TableInfo("_favorites_page_content_table_", _columnsFavoritesPageContentTable, _foreignKeysFavoritesPageContentTable, _indicesFavoritesPageContentTable);
                final TableInfo _existingFavoritesPageContentTable = TableInfo.read(db, "_favorites_page_content_table_");
                if (!_infoFavoritesPageContentTable.equals(_existingFavoritesPageContentTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_favorites_page_content_table_(com.valvonix.swipesimple.db.favorites_page_content.FavoritesPageContentEntity).\n"
                            + " Expected:\n" + _infoFavoritesPageContentTable + "\n"
                            + " Found:\n" + _existingFavoritesPageContentTable);
                }
                // position has notNull false because the page table declares it without NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsFavoritesPageTable = new HashMap<String, TableInfo.Column>(3);
                _columnsFavoritesPageTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoritesPageTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoritesPageTable.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritesPageTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoritesPageTable = new HashSet<TableInfo.Index>(1);
                _indicesFavoritesPageTable.add(new TableInfo.Index("index__favorites_page_table_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoFavoritesPageTable = new TableInfo("_favorites_page_table", _columnsFavoritesPageTable, _foreignKeysFavoritesPageTable, _indicesFavoritesPageTable);
                final TableInfo _existingFavoritesPageTable = TableInfo.read(db, "_favorites_page_table");
                if (!_infoFavoritesPageTable.equals(_existingFavoritesPageTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_favorites_page_table(com.valvonix.swipesimple.db.favorites_page.FavoritesPageEntity).\n"
                            + " Expected:\n" + _infoFavoritesPageTable + "\n"
                            + " Found:\n" + _existingFavoritesPageTable);
                }
                // Thirteen columns; notNull false appears only for sku, imageUrl, updatedAt,
                // categoryId and initials, mirroring the nullable columns in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsItemTable = new HashMap<String, TableInfo.Column>(13);
                _columnsItemTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("isTaxable", new TableInfo.Column("isTaxable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("onHandCount", new TableInfo.Column("onHandCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("isTracked", new TableInfo.Column("isTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("initials", new TableInfo.Column("initials", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemTable.put("taxableAssignment", new TableInfo.Column("taxableAssignment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysItemTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesItemTable = new HashSet<TableInfo.Index>(1);
                _indicesItemTable.add(new TableInfo.Index("index__item_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoItemTable = new TableInfo("_item_table_", _columnsItemTable, _foreignKeysItemTable, _indicesItemTable);
                final TableInfo _existingItemTable = TableInfo.read(db, "_item_table_");
                if (!_infoItemTable.equals(_existingItemTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_item_table_(com.valvonix.swipesimple.db.item.ItemEntity).\n"
                            + " Expected:\n" + _infoItemTable + "\n"
                            + " Found:\n" + _existingItemTable);
                }
                // Five required columns, including the modifierGroupId that links each modifier to
                // its group.
                final HashMap<String, TableInfo.Column> _columnsItemModifierTable = new HashMap<String, TableInfo.Column>(5);
                _columnsItemModifierTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemModifierTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemModifierTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemModifierTable.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemModifierTable.put("modifierGroupId", new TableInfo.Column("modifierGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysItemModifierTable = new HashSet<TableInfo.ForeignKey>(1);
                // Expects the cascading key from modifierGroupId to the group table's id; a key
                // declared in createAllTables but missing here, or the reverse, fails the
                // comparison.
                _foreignKeysItemModifierTable.add(new TableInfo.ForeignKey("_item_modifier_group_table_", "CASCADE", "NO ACTION", Arrays.asList("modifierGroupId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesItemModifierTable = new HashSet<TableInfo.Index>(2);
                _indicesItemModifierTable.add(new TableInfo.Index("index__item_modifier_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                _indicesItemModifierTable.add(new TableInfo.Index("index__item_modifier_table__modifierGroupId", false, Arrays.asList("modifierGroupId"), Arrays.asList("ASC")));
                final TableInfo _infoItemModifierTable = new TableInfo("_item_modifier_table_", _columnsItemModifierTable, _foreignKeysItemModifierTable, _indicesItemModifierTable);
                final TableInfo _existingItemModifierTable = TableInfo.read(db, "_item_modifier_table_");
                if (!_infoItemModifierTable.equals(_existingItemModifierTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_item_modifier_table_(com.valvonix.swipesimple.db.item.ItemModifierEntity).\n"
                            + " Expected:\n" + _infoItemModifierTable + "\n"
                            + " Found:\n" + _existingItemModifierTable);
                }
                // Five required columns; the two count fields and shouldPrompt are INTEGER.
                final HashMap<String, TableInfo.Column> _columnsItemModifierGroupTable = new HashMap<String, TableInfo.Column>(5);
                _columnsItemModifierGroupTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemModifierGroupTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemModifierGroupTable.put("minimumRequired", new TableInfo.Column("minimumRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemModifierGroupTable.put("maximumAllowed", new TableInfo.Column("maximumAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemModifierGroupTable.put("shouldPrompt", new TableInfo.Column("shouldPrompt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysItemModifierGroupTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesItemModifierGroupTable = new HashSet<TableInfo.Index>(1);
                _indicesItemModifierGroupTable.add(new TableInfo.Index("index__item_modifier_group_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoItemModifierGroupTable = new TableInfo("_item_modifier_group_table_", _columnsItemModifierGroupTable, _foreignKeysItemModifierGroupTable, _indicesItemModifierGroupTable);
                final TableInfo _existingItemModifierGroupTable = TableInfo.read(db, "_item_modifier_group_table_");
                if (!_infoItemModifierGroupTable.equals(_existingItemModifierGroupTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_item_modifier_group_table_(com.valvonix.swipesimple.db.item.ItemModifierGroupEntity).\n"
                            + " Expected:\n" + _infoItemModifierGroupTable + "\n"
                            + " Found:\n" + _existingItemModifierGroupTable);
                }
                // Composite key: itemId has primary-key position 1 and itemModifierGroupId
                // position 2, matching PRIMARY KEY(itemId, itemModifierGroupId). Swapping the
                // column order in either place changes the positions and fails validation.
                final HashMap<String, TableInfo.Column> _columnsItemsItemModifierGroupsTable = new HashMap<String, TableInfo.Column>(2);
                _columnsItemsItemModifierGroupsTable.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemsItemModifierGroupsTable.put("itemModifierGroupId", new TableInfo.Column("itemModifierGroupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysItemsItemModifierGroupsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesItemsItemModifierGroupsTable = new HashSet<TableInfo.Index>(2);
                // A two-column unique index with one ascending order per column, so the column
                // list and the order list have the same length.
                _indicesItemsItemModifierGroupsTable.add(new TableInfo.Index("index__items_item_modifier_groups_table__itemId_itemModifierGroupId", true, Arrays.asList("itemId", "itemModifierGroupId"), Arrays.asList("ASC", "ASC")));
                _indicesItemsItemModifierGroupsTable.add(new TableInfo.Index("index__items_item_modifier_groups_table__itemId", false, Arrays.asList("itemId"), Arrays.asList("ASC")));
                final TableInfo _infoItemsItemModifierGroupsTable = new TableInfo("_items_item_modifier_groups_table_", _columnsItemsItemModifierGroupsTable, _foreignKeysItemsItemModifierGroupsTable, _indicesItemsItemModifierGroupsTable);
                final TableInfo _existingItemsItemModifierGroupsTable = TableInfo.read(db, "_items_item_modifier_groups_table_");
                if (!_infoItemsItemModifierGroupsTable.equals(_existingItemsItemModifierGroupsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_items_item_modifier_groups_table_(com.valvonix.swipesimple.db.item.ItemsItemModifierGroupsCrossRefEntity).\n"
                            + " Expected:\n" + _infoItemsItemModifierGroupsTable + "\n"
                            + " Found:\n" + _existingItemsItemModifierGroupsTable);
                }
                // Same composite-key layout as the modifier-group link: itemId at position 1 and
                // itemTaxRateId at position 2, plus a unique index on the pair and a plain index
                // on itemId.
                final HashMap<String, TableInfo.Column> _columnsItemsTaxRatesTable = new HashMap<String, TableInfo.Column>(2);
                _columnsItemsTaxRatesTable.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemsTaxRatesTable.put("itemTaxRateId", new TableInfo.Column("itemTaxRateId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysItemsTaxRatesTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesItemsTaxRatesTable = new HashSet<TableInfo.Index>(2);
                _indicesItemsTaxRatesTable.add(new TableInfo.Index("index__items_tax_rates_table__itemId_itemTaxRateId", true, Arrays.asList("itemId", "itemTaxRateId"), Arrays.asList("ASC", "ASC")));
                _indicesItemsTaxRatesTable.add(new TableInfo.Index("index__items_tax_rates_table__itemId", false, Arrays.asList("itemId"), Arrays.asList("ASC")));
                final TableInfo _infoItemsTaxRatesTable = new TableInfo("_items_tax_rates_table_", _columnsItemsTaxRatesTable, _foreignKeysItemsTaxRatesTable, _indicesItemsTaxRatesTable);
                final TableInfo _existingItemsTaxRatesTable = TableInfo.read(db, "_items_tax_rates_table_");
                if (!_infoItemsTaxRatesTable.equals(_existingItemsTaxRatesTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_items_tax_rates_table_(com.valvonix.swipesimple.db.item.ItemsTaxRatesCrossRefEntity).\n"
                            + " Expected:\n" + _infoItemsTaxRatesTable + "\n"
                            + " Found:\n" + _existingItemsTaxRatesTable);
                }
                // Nine columns; className, functionName and lineNumber are the optional ones.
                final HashMap<String, TableInfo.Column> _columnsLogTable = new HashMap<String, TableInfo.Column>(9);
                _columnsLogTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogTable.put("logReportId", new TableInfo.Column("logReportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogTable.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogTable.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogTable.put("logLevel", new TableInfo.Column("logLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogTable.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogTable.put("className", new TableInfo.Column("className", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogTable.put("functionName", new TableInfo.Column("functionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogTable.put("lineNumber", new TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLogTable = new HashSet<TableInfo.ForeignKey>(1);
                // Expects log lines to cascade from _log_report_table_.id through logReportId.
                _foreignKeysLogTable.add(new TableInfo.ForeignKey("_log_report_table_", "CASCADE", "NO ACTION", Arrays.asList("logReportId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesLogTable = new HashSet<TableInfo.Index>(2);
                _indicesLogTable.add(new TableInfo.Index("index__log_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                _indicesLogTable.add(new TableInfo.Index("index__log_table__logReportId", false, Arrays.asList("logReportId"), Arrays.asList("ASC")));
                final TableInfo _infoLogTable = new TableInfo("_log_table_", _columnsLogTable, _foreignKeysLogTable, _indicesLogTable);
                final TableInfo _existingLogTable = TableInfo.read(db, "_log_table_");
                if (!_infoLogTable.equals(_existingLogTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_log_table_(com.valvonix.swipesimple.db.log.LogEntity).\n"
                            + " Expected:\n" + _infoLogTable + "\n"
                            + " Found:\n" + _existingLogTable);
                }
                // Ten columns; only userEmail and applicationEnvironment allow null.
                final HashMap<String, TableInfo.Column> _columnsLogReportTable = new HashMap<String, TableInfo.Column>(10);
                _columnsLogReportTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogReportTable.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogReportTable.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogReportTable.put("applicationName", new TableInfo.Column("applicationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogReportTable.put("applicationEnvironment", new TableInfo.Column("applicationEnvironment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogReportTable.put("applicationBuildNumber", new TableInfo.Column("applicationBuildNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogReportTable.put("applicationVersion", new TableInfo.Column("applicationVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogReportTable.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogReportTable.put("devicePlatform", new TableInfo.Column("devicePlatform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLogReportTable.put("deviceOsVersion", new TableInfo.Column("deviceOsVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLogReportTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLogReportTable = new HashSet<TableInfo.Index>(1);
                _indicesLogReportTable.add(new TableInfo.Index("index__log_report_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoLogReportTable = new TableInfo("_log_report_table_", _columnsLogReportTable, _foreignKeysLogReportTable, _indicesLogReportTable);
                final TableInfo _existingLogReportTable = TableInfo.read(db, "_log_report_table_");
                if (!_infoLogReportTable.equals(_existingLogReportTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_log_report_table_(com.valvonix.swipesimple.db.log_report.LogReportEntity).\n"
                            + " Expected:\n" + _infoLogReportTable + "\n"
                            + " Found:\n" + _existingLogReportTable);
                }
                // Two required columns; the account payload must read back as BLOB.
                final HashMap<String, TableInfo.Column> _columnsMerchantAccountTable = new HashMap<String, TableInfo.Column>(2);
                _columnsMerchantAccountTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMerchantAccountTable.put("serializedMerchantAccount", new TableInfo.Column("serializedMerchantAccount", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMerchantAccountTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMerchantAccountTable = new HashSet<TableInfo.Index>(1);
                _indicesMerchantAccountTable.add(new TableInfo.Index("index__merchant_account_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoMerchantAccountTable = new TableInfo("_merchant_account_table_", _columnsMerchantAccountTable, _foreignKeysMerchantAccountTable, _indicesMerchantAccountTable);
                final TableInfo _existingMerchantAccountTable = TableInfo.read(db, "_merchant_account_table_");
                if (!_infoMerchantAccountTable.equals(_existingMerchantAccountTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_merchant_account_table_(com.valvonix.swipesimple.db.merchant_account.MerchantAccountEntity).\n"
                            + " Expected:\n" + _infoMerchantAccountTable + "\n"
                            + " Found:\n" + _existingMerchantAccountTable);
                }
                // Seven columns; email, phoneNumber, logoUrl and supportText allow null.
                final HashMap<String, TableInfo.Column> _columnsResellerTable = new HashMap<String, TableInfo.Column>(7);
                _columnsResellerTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsResellerTable.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsResellerTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsResellerTable.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsResellerTable.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsResellerTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsResellerTable.put("supportText", new TableInfo.Column("supportText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysResellerTable = new HashSet<TableInfo.ForeignKey>(1);
                // Expects the cascading reference from companyId to _company_table_.id.
                _foreignKeysResellerTable.add(new TableInfo.ForeignKey("_company_table_", "CASCADE", "NO ACTION", Arrays.asList("companyId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesResellerTable = new HashSet<TableInfo.Index>(2);
                _indicesResellerTable.add(new TableInfo.Index("index__reseller_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                _indicesResellerTable.add(new TableInfo.Index("index__reseller_table__companyId", false, Arrays.asList("companyId"), Arrays.asList("ASC")));
                final TableInfo _infoResellerTable = new TableInfo("_reseller_table_", _columnsResellerTable, _foreignKeysResellerTable, _indicesResellerTable);
                final TableInfo _existingResellerTable = TableInfo.read(db, "_reseller_table_");
                if (!_infoResellerTable.equals(_existingResellerTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_reseller_table_(com.valvonix.swipesimple.db.company.reseller.ResellerEntity).\n"
                            + " Expected:\n" + _infoResellerTable + "\n"
                            + " Found:\n" + _existingResellerTable);
                }
                // Twelve required columns, with the integer id as the only primary-key column.
                final HashMap<String, TableInfo.Column> _columnsSessionTable = new HashMap<String, TableInfo.Column>(12);
                _columnsSessionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("emailAddress", new TableInfo.Column("emailAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("resellerId", new TableInfo.Column("resellerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("authToken", new TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("apiKey", new TableInfo.Column("apiKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("gatewayBaseUrl", new TableInfo.Column("gatewayBaseUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSessionTable.put("callbackUrl", new TableInfo.Column("callbackUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSessionTable = new HashSet<TableInfo.ForeignKey>(0);
                // An empty index set matches a table created with no CREATE INDEX statement;
                // adding an index in createAllTables needs a matching entry here.
                final HashSet<TableInfo.Index> _indicesSessionTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSessionTable = new TableInfo("_session_table_", _columnsSessionTable, _foreignKeysSessionTable, _indicesSessionTable);
                final TableInfo _existingSessionTable = TableInfo.read(db, "_session_table_");
                if (!_infoSessionTable.equals(_existingSessionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_session_table_(com.valvonix.swipesimple.db.session.SessionEntity).\n"
                            + " Expected:\n" + _infoSessionTable + "\n"
                            + " Found:\n" + _existingSessionTable);
                }
                // rateValue is expected as REAL; declaring it INTEGER on either side would change
                // its affinity and fail the check.
                final HashMap<String, TableInfo.Column> _columnsTaxRateTable = new HashMap<String, TableInfo.Column>(5);
                _columnsTaxRateTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxRateTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxRateTable.put("rateValue", new TableInfo.Column("rateValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxRateTable.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaxRateTable.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaxRateTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaxRateTable = new HashSet<TableInfo.Index>(1);
                _indicesTaxRateTable.add(new TableInfo.Index("index__tax_rate_table__id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoTaxRateTable = new TableInfo("_tax_rate_table_", _columnsTaxRateTable, _foreignKeysTaxRateTable, _indicesTaxRateTable);
                final TableInfo _existingTaxRateTable = TableInfo.read(db, "_tax_rate_table_");
                if (!_infoTaxRateTable.equals(_existingTaxRateTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "_tax_rate_table_(com.valvonix.swipesimple.db.tax_rate.TaxRateEntity).\n"
                            + " Expected:\n" + _infoTaxRateTable + "\n"
                            + " Found:\n" + _existingTaxRateTable);
                }
                // Reached only when all seventeen tables match; no message is needed on success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ba0776c8db94130278960bbe575cadab", "3072615f3bd4d1d3ac93557efee96d29");
        // When config.name is null, SupportSQLiteOpenHelper opens an in-memory database instead of
        // a file.
        final Context context = config.context;
        final String name = config.name;
        // The two false flags keep the file out of the no-backup directory and do not allow data
        // to be discarded during corruption recovery.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
        // The factory chosen in the builder configuration decides which SQLite implementation
        // backs the helper.
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /**
     * Lists every table Room watches for changes, so queries that observe data are re-run after
     * writes. The names must match createAllTables exactly; a table left out here can still be
     * written, but its observers would not be notified.
     */
    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Seventeen names, the same set and order used in createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "_category_table_","_company_table_","_deferred_transaction_table_","_discount_table_","_favorites_page_content_table_","_favorites_page_table","_item_table_","_item_modifier_table_","_item_modifier_group_table_","_items_item_modifier_groups_table_","_items_tax_rates_table_","_log_table_","_log_report_table_","_merchant_account_table_","_reseller_table_","_session_table_","_tax_rate_table_");
    }

    /**
     * Deletes all rows from every table in one transaction, then compacts the file. Because it
     * ends with VACUUM, it can take much longer than the deletes alone on a large file.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        // If this is the first access, opening the writable database here may run createAllTables
        // or migrations first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Uses the superclass transaction calls rather than the raw connection's, so the whole
            // clear commits or rolls back as one unit.
            super.beginTransaction();
            // Defers foreign-key checks to commit, so deleting a parent such as _company_table_
            // before its children cannot fail midway; by commit every table is empty, so no
            // reference is left dangling.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The deletes run in createAllTables order; with checks deferred and cascades active,
            // the order does not change the final empty result.
            _db.execSQL("DELETE FROM `_category_table_`");
            _db.execSQL("DELETE FROM `_company_table_`");
            _db.execSQL("DELETE FROM `_deferred_transaction_table_`");
            _db.execSQL("DELETE FROM `_discount_table_`");
            _db.execSQL("DELETE FROM `_favorites_page_content_table_`");
            _db.execSQL("DELETE FROM `_favorites_page_table`");
            _db.execSQL("DELETE FROM `_item_table_`");
            _db.execSQL("DELETE FROM `_item_modifier_table_`");
            _db.execSQL("DELETE FROM `_item_modifier_group_table_`");
            _db.execSQL("DELETE FROM `_items_item_modifier_groups_table_`");
            _db.execSQL("DELETE FROM `_items_tax_rates_table_`");
            _db.execSQL("DELETE FROM `_log_table_`");
            _db.execSQL("DELETE FROM `_log_report_table_`");
            _db.execSQL("DELETE FROM `_merchant_account_table_`");
            _db.execSQL("DELETE FROM `_reseller_table_`");
            _db.execSQL("DELETE FROM `_session_table_`");
            _db.execSQL("DELETE FROM `_tax_rate_table_`");
            // Marks success only after all seventeen deletes. If any delete throws, this line is
            // skipped and endTransaction rolls the whole clear back.
            super.setTransactionSuccessful();
        } finally {
            // Commits or rolls back; if the caller already had an outer transaction open, this
            // only ends the nested one and nothing is committed yet.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open. Because this block is in finally, it also runs after a failed clear.
            if (!_db.inTransaction()) {
                // Rebuilds the file to release the space freed by the deletes.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Tells Room which type-converter classes each DAO needs, so it can check that the builder
     * supplied them. Every DAO maps to an empty list, meaning none are required. The keys are the
     * DAO interfaces, not the implementation classes.
     */
    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(CompanyDao.class, Collections.emptyList());
        _typeConvertersMap.put(DeferredTransactionDao.class, Collections.emptyList());
        _typeConvertersMap.put(DiscountDao.class, Collections.emptyList());
        _typeConvertersMap.put(FavoritesContentDao.class, Collections.emptyList());
        _typeConvertersMap.put(app.favorites2.FavoritesPageDao.class, Collections.emptyList());
        // The item DAO is registered under ItemModifierStore, the type that getReceiptDao returns.
        _typeConvertersMap.put(ItemModifierStore.class, Collections.emptyList());
        _typeConvertersMap.put(ItemModifierDao.class, Collections.emptyList());
        _typeConvertersMap.put(ItemModifierGroupDao.class, Collections.emptyList());
        _typeConvertersMap.put(ItemItemModifierGroupsCrossRefDao.class, Collections.emptyList());
        _typeConvertersMap.put(ItemTaxRatesCrossRefDao.class, Collections.emptyList());
        _typeConvertersMap.put(LogDao.class, Collections.emptyList());
        _typeConvertersMap.put(LogReportDao.class, Collections.emptyList());
        _typeConvertersMap.put(MerchantAccountDao.class, Collections.emptyList());
        _typeConvertersMap.put(ResellerDao.class, Collections.emptyList());
        _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
        _typeConvertersMap.put(TaxRateDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are required, so Room has nothing to match against specs given to
     * the builder.
     */
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns no auto-migrations, so any version change must be handled by migrations added to the
     * builder or by destructive fallback.
     */
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Arrays.asList over an empty array gives a fixed-size list, so callers cannot add to it;
        // add throws UnsupportedOperationException.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    /**
     * Returns the CategoryDao, creating a CategoryDaoImpl on first use with double-checked
     * locking. The volatile read handles the common case without locking, and the repeated check
     * inside the lock stops two racing threads from each building an instance. Every getter locks
     * on this same database object, so first calls to different getters briefly wait on each
     * other.
     */
    @Override
    public CategoryDao getStatsDao() {
        if (this.categoryDao != null) {
            return this.categoryDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have filled the field
                // between the first read and acquiring the monitor.
                if(this.categoryDao == null) {
                    this.categoryDao = new CategoryDaoImpl(this);
                }
                // Returned from inside the lock, so the caller gets the single stored instance
                // even when another thread built it.
                return this.categoryDao;
            }
        }
    }

    /**
     * Same lazy pattern for the CompanyDao: one CompanyDaoImpl per database object, created on the
     * first call.
     */
    @Override
    public CompanyDao getCustomerDao() {
        if (this.companyDao != null) {
            return this.companyDao;
        } else {
            synchronized(this) {
                if(this.companyDao == null) {
                    this.companyDao = new CompanyDaoImpl(this);
                }
                return this.companyDao;
            }
        }
    }

    /**
     * Returns the DeferredTransactionDao, built as a RoomDeferredTransactionDao on the first call
     * and cached in deferredTransactionDao.
     */
    @Override
    public DeferredTransactionDao getItemDao() {
        if (this.deferredTransactionDao != null) {
            return this.deferredTransactionDao;
        } else {
            synchronized(this) {
                if(this.deferredTransactionDao == null) {
                    this.deferredTransactionDao = new RoomDeferredTransactionDao(this);
                }
                return this.deferredTransactionDao;
            }
        }
    }

    /**
     * Lazily builds and caches the DiscountDaoImpl; once the field is set, later calls skip the
     * lock.
     */
    @Override
    public DiscountDao getDiscountDao() {
        if (this.discountDao != null) {
            return this.discountDao;
        } else {
            synchronized(this) {
                if(this.discountDao == null) {
                    this.discountDao = new DiscountDaoImpl(this);
                }
                return this.discountDao;
            }
        }
    }

    /**
     * Returns the FavoritesContentDao held in favoritesPageContentDao, creating it on the first
     * call.
     */
    @Override
    public FavoritesContentDao getCategoryDao() {
        if (this.favoritesPageContentDao != null) {
            return this.favoritesPageContentDao;
        } else {
            synchronized(this) {
                if(this.favoritesPageContentDao == null) {
                    this.favoritesPageContentDao = new FavoritesContentDaoImpl(this);
                }
                return this.favoritesPageContentDao;
            }
        }
    }

    /**
     * Returns the app.favorites2.FavoritesPageDao held in favoritesPageDao, creating it on the
     * first call; the fully qualified return type matches the key used in
     * getRequiredTypeConverters.
     */
    @Override
    public app.favorites2.FavoritesPageDao getTaxRateDao() {
        if (this.favoritesPageDao != null) {
            return this.favoritesPageDao;
        } else {
            synchronized(this) {
                if(this.favoritesPageDao == null) {
                    this.favoritesPageDao = new FavoritesPageDaoImpl(this);
                }
                return this.favoritesPageDao;
            }
        }
    }

    /**
     * Returns the ItemModifierGroupDaoImpl kept in itemModifierGroupDao.
     */
    @Override
    public ItemModifierGroupDao getBatchDao() {
        // Once the field is set, the unlocked read returns at once; only the first callers contend
        // for the monitor.
        if (this.itemModifierGroupDao != null) {
            return this.itemModifierGroupDao;
        } else {
            synchronized(this) {
                if(this.itemModifierGroupDao == null) {
                    this.itemModifierGroupDao = new ItemModifierGroupDaoImpl(this);
                }
                return this.itemModifierGroupDao;
            }
        }
    }

    /**
     * Returns the ItemModifierDao, built as an ItemModifierDaoImpl on the first call and reused
     * afterwards.
     */
    @Override
    public ItemModifierDao getTransactionDao() {
        if (this.itemModifierDao != null) {
            return this.itemModifierDao;
        } else {
            synchronized(this) {
                if(this.itemModifierDao == null) {
                    this.itemModifierDao = new ItemModifierDaoImpl(this);
                }
                return this.itemModifierDao;
            }
        }
    }

    /**
     * Returns the ItemDaoImpl kept in itemDao as the ItemModifierStore.
     */
    @Override
    public ItemModifierStore getReceiptDao() {
        // Created once under the lock; every later call returns that same ItemDaoImpl.
        if (this.itemDao != null) {
            return this.itemDao;
        } else {
            synchronized(this) {
                if(this.itemDao == null) {
                    this.itemDao = new ItemDaoImpl(this);
                }
                return this.itemDao;
            }
        }
    }

    /**
     * Returns the ItemItemModifierGroupsCrossRefDao, created once and cached in
     * itemsItemModifierGroupsDao.
     */
    @Override
    public ItemItemModifierGroupsCrossRefDao getSettingsDao() {
        if (this.itemsItemModifierGroupsDao != null) {
            return this.itemsItemModifierGroupsDao;
        } else {
            synchronized(this) {
                if(this.itemsItemModifierGroupsDao == null) {
                    this.itemsItemModifierGroupsDao = new ItemItemModifierGroupsCrossRefDao_Impl(this);
                }
                return this.itemsItemModifierGroupsDao;
            }
        }
    }

    /**
     * Returns the ItemTaxRatesCrossRefDao, created once and cached in itemsTaxRatesDao.
     */
    @Override
    public ItemTaxRatesCrossRefDao getDeviceDao() {
        if (this.itemsTaxRatesDao != null) {
            return this.itemsTaxRatesDao;
        } else {
            synchronized(this) {
                if(this.itemsTaxRatesDao == null) {
                    this.itemsTaxRatesDao = new ItemTaxRatesCrossRefDao_Impl(this);
                }
                return this.itemsTaxRatesDao;
            }
        }
    }

    /**
     * Returns the LogReportDao from logReportDao, building a LogReportDaoImpl on the first call.
     */
    @Override
    public LogReportDao getMerchantDao() {
        if (this.logReportDao != null) {
            return this.logReportDao;
        } else {
            synchronized(this) {
                if(this.logReportDao == null) {
                    this.logReportDao = new LogReportDaoImpl(this);
                }
                return this.logReportDao;
            }
        }
    }

    /**
     * Returns the LogDao from logDao, building a LogDaoImpl on the first call.
     */
    @Override
    public LogDao getSyncDao() {
        if (this.logDao != null) {
            return this.logDao;
        } else {
            synchronized(this) {
                if(this.logDao == null) {
                    this.logDao = new LogDaoImpl(this);
                }
                return this.logDao;
            }
        }
    }

    /**
     * Returns the MerchantAccountDao from merchantAccountDao, building a MerchantAccountDaoImpl on
     * the first call.
     */
    @Override
    public MerchantAccountDao getPendingDao() {
        if (this.merchantAccountDao != null) {
            return this.merchantAccountDao;
        } else {
            synchronized(this) {
                if(this.merchantAccountDao == null) {
                    this.merchantAccountDao = new MerchantAccountDaoImpl(this);
                }
                return this.merchantAccountDao;
            }
        }
    }

    /**
     * Returns the ResellerDao from resellerDao, building a ResellerDao_Impl on the first call.
     */
    @Override
    public ResellerDao getMerchantAccountDao() {
        if (this.resellerDao != null) {
            return this.resellerDao;
        } else {
            synchronized(this) {
                if(this.resellerDao == null) {
                    this.resellerDao = new ResellerDao_Impl(this);
                }
                return this.resellerDao;
            }
        }
    }

    /**
     * Returns the SessionDao from sessionDao, building a SessionDaoImpl on the first call.
     */
    @Override
    public SessionDao getTipDao() {
        if (this.sessionDao != null) {
            return this.sessionDao;
        } else {
            synchronized(this) {
                if(this.sessionDao == null) {
                    this.sessionDao = new SessionDaoImpl(this);
                }
                return this.sessionDao;
            }
        }
    }

    /**
     * Returns the TaxRateDao from taxRateDao, building a TaxRateDao_Impl on the first call; like
     * the other getters, it passes this database object to the DAO constructor.
     */
    @Override
    public TaxRateDao getCardReaderDao() {
        if (this.taxRateDao != null) {
            return this.taxRateDao;
        } else {
            synchronized(this) {
                if(this.taxRateDao == null) {
                    this.taxRateDao = new TaxRateDao_Impl(this);
                }
                return this.taxRateDao;
            }
        }
    }
}
