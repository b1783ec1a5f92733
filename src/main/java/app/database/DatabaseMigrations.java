/*
 * Upgrades the app's SQLite schema under Room, one Migration per version step from 1 up to 15,
 * each issuing raw SQL through execSQL on the open database. Room picks the steps whose start
 * version matches the installed one and chains them, so a database at version 3 runs 3→4, then
 * 4→5, and so on up to the target. Most steps only add tables or nullable columns. Others rebuild
 * a table by copying rows into a temporary table, dropping the old one and renaming, or drop a
 * table and recreate it empty, which discards its rows. Later steps rely on tables and columns
 * made by earlier ones, so the order of statements within each step matters.
 */
package app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room chooses a Migration by the two numbers passed to its constructor, not by the field name, so
 * those numbers must match the schema versions the SQL really moves between.
 */
public final class DatabaseMigrations {

    /**
     * Runs only when the stored version is 1; once migrate returns, Room treats the database as
     * version 2.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The primary key on companyId means a second session for the same company replaces or
            // conflicts with the first rather than adding a row. The flag and expiration columns
            // are stored as INTEGER.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _session_table_ (" +
                    "`emailAddress` TEXT NOT NULL, " +
                    "`role` TEXT NOT NULL, " +
                    "`companyId` TEXT NOT NULL, " +
                    "`companyDefaultMerchantAccountId` TEXT NOT NULL, " +
                    "`isPasswordChangeRequired` INTEGER NOT NULL, " +
                    "`apiKey` TEXT NOT NULL, " +
                    "`authToken` TEXT NOT NULL, " +
                    "`authTokenExpirationDate` INTEGER NOT NULL, " +
                    "`publicKey` TEXT NOT NULL, " +
                    "`gatewayBaseUrl` TEXT NOT NULL, " +
                    "`callbackUrl` TEXT NOT NULL, " +
                    "PRIMARY KEY(`companyId`))"
            );
            // This index statement has no IF NOT EXISTS, unlike the table statement above, so it
            // throws if an index of this name is already present.
            database.execSQL(
                    "CREATE UNIQUE INDEX `index__session_table__companyId` ON _session_table_ (`companyId`)"
            );
        }
    };

    /**
     * Adds the company table alone and leaves the session table untouched.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // merchantAccounts is a single NOT NULL TEXT column, so any list of accounts has to be
            // encoded into one string by the code that writes it. logoUrl and supportText are the
            // only nullable columns here.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _company_table_ (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`phoneNumber` TEXT NOT NULL, " +
                    "`isClosed` INTEGER NOT NULL, " +
                    "`logoUrl` TEXT, " +
                    "`supportText` TEXT, " +
                    "`isRegisterFeature` INTEGER NOT NULL, " +
                    "`isCustomersFeature` INTEGER NOT NULL, " +
                    "`merchantAccounts` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            );
            // Gives the primary key column a named unique index. As in the 1→2 step, it throws if
            // this index name already exists.
            database.execSQL(
                    "CREATE UNIQUE INDEX `index__company_table__id` ON _company_table_ (`id`)"
            );
        }
    };

    /**
     * Adds a table that holds each merchant account as one opaque BLOB keyed by its id.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // serializedMerchantAccount is NOT NULL, so each row must carry the full encoded
            // account. The columns of the account itself cannot be queried in SQL.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _merchant_account_table_ (" +
                    "`id` TEXT NOT NULL, " +
                    "`serializedMerchantAccount` BLOB NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            );
            database.execSQL(
                    "CREATE UNIQUE INDEX `index__merchant_account_table__id` ON _merchant_account_table_ (`id`)"
            );
        }
    };

    /**
     * Adds storage for transactions held back for later processing, together with a retry counter.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Amount, card details and attempt data sit in columns so they can be listed or
            // filtered, while the full transaction sits in a BLOB. lastProcessAttemptDate is
            // nullable, so a row that was never attempted can hold NULL there.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _deferred_transaction_table_ (" +
                    "`id` TEXT NOT NULL, " +
                    "`createDate` INTEGER NOT NULL, " +
                    "`amount` INTEGER NOT NULL, " +
                    "`cardLastFour` TEXT, " +
                    "`cardBrand` TEXT, " +
                    "`serializedTransaction` BLOB NOT NULL, " +
                    "`processAttempts` INTEGER NOT NULL, " +
                    "`lastProcessAttemptDate` INTEGER, " +
                    "PRIMARY KEY(`id`))"
            );
            database.execSQL(
                    "CREATE UNIQUE INDEX `index__deferred_transaction_table__id` ON _deferred_transaction_table_ (`id`)"
            );
        }
    };

    /**
     * Creates two linked log tables. The report table must come first because the log table's
     * foreign key refers to it.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // AUTOINCREMENT makes SQLite hand out ids that only grow and are never reused, even
            // after rows are deleted.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _log_report_table_ (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`createdAt` INTEGER NOT NULL, " +
                    "`userEmail` TEXT, " +
                    "`applicationName` TEXT NOT NULL, " +
                    "`applicationEnvironment` TEXT, " +
                    "`applicationBuildNumber` TEXT NOT NULL, " +
                    "`applicationVersion` TEXT NOT NULL, " +
                    "`deviceModel` TEXT NOT NULL, " +
                    "`devicePlatform` TEXT NOT NULL, " +
                    "`deviceOsVersion` TEXT NOT NULL)");
            // IF NOT EXISTS lets this statement run again without error if the index is already
            // present.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__log_report_table__id` ON _log_report_table_ (`id`)");

            // ON DELETE CASCADE means that, while SQLite foreign key enforcement is on, deleting a
            // report row also deletes every log row whose logReportId points to it. lineNumber,
            // className and functionName may be NULL.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _log_table_ (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`logReportId` INTEGER NOT NULL, " +
                    "`createdAt` INTEGER NOT NULL, " +
                    "`message` TEXT NOT NULL, " +
                    "`logLevel` TEXT NOT NULL, " +
                    "`source` TEXT NOT NULL, " +
                    "`className` TEXT, " +
                    "`functionName` TEXT, " +
                    "`lineNumber` INTEGER, " +
                    "FOREIGN KEY(`logReportId`) REFERENCES `_log_report_table_`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Unique index on the autoincrement id, in the same pattern as the other tables.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__log_table__id` ON _log_table_ (`id`)");
            // A non-unique index on the foreign key column speeds up fetching every log of one
            // report and the cascade delete that looks those logs up.
            database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index__log_table__logReportId` ON _log_table_ (`logReportId`)"
            );
        }
    };

    /**
     * Rebuilds the session table. It renames authTokenExpirationDate to expirationDate, drops
     * isPasswordChangeRequired and companyDefaultMerchantAccountId, and replaces the companyId key
     * with an autoincrement id.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The old unique index on companyId is removed first. Without it, nothing in the
            // rebuilt table stops two rows from having the same companyId.
            database.execSQL("DROP INDEX IF EXISTS index__session_table__companyId");

            // This definition, with the autoincrement id, is the one in force for the rest of the
            // step. The INSERT below leaves id out, so SQLite assigns 1, 2, 3 and so on to the
            // copied rows.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _temp_session_table_ (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`emailAddress` TEXT NOT NULL, " +
                    "`role` TEXT NOT NULL, " +
                    "`companyId` TEXT NOT NULL, " +
                    "`expirationDate` INTEGER NOT NULL, " +
                    "`authToken` TEXT NOT NULL, " +
                    "`apiKey` TEXT NOT NULL, " +
                    "`publicKey` TEXT NOT NULL, " +
                    "`gatewayBaseUrl` TEXT NOT NULL, " +
                    "`callbackUrl` TEXT NOT NULL)");
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _temp_session_table_ (" +
                    "`emailAddress` TEXT NOT NULL, " +
                    "`role` TEXT NOT NULL, " +
                    "`companyId` TEXT NOT NULL, " +
                    "`expirationDate` INTEGER NOT NULL, " +
                    "`authToken` TEXT NOT NULL, " +
                    "`apiKey` TEXT NOT NULL, " +
                    "`publicKey` TEXT NOT NULL, " +
                    "`gatewayBaseUrl` TEXT NOT NULL, " +
                    "`callbackUrl` TEXT NOT NULL)");

            // Copies every existing session. The old authTokenExpirationDate value is written into
            // expirationDate, and the two columns that are left out of the new table are lost.
            database.execSQL(
                    "INSERT INTO _temp_session_table_ (" +
                    "emailAddress, " +
                    "role, " +
                    "companyId, " +
                    "expirationDate, " +
                    "authToken, " +
                    "apiKey, " +
                    "publicKey, " +
                    "gatewayBaseUrl, " +
                    "callbackUrl) " +
                    "SELECT " +
                    "emailAddress, " +
                    "role, " +
                    "companyId, " +
                    "authTokenExpirationDate, " +
                    "authToken, " +
                    "apiKey, " +
                    "publicKey, " +
                    "gatewayBaseUrl, " +
                    "callbackUrl " +
                    "FROM _session_table_"
            );

            // The old table is dropped only after its rows have been copied, so the data survives
            // the rebuild.
            database.execSQL("DROP TABLE _session_table_");

            // The rename gives the new table the name the rest of the app uses. It works only
            // because the old table of that name was dropped just before.
            database.execSQL("ALTER TABLE _temp_session_table_ RENAME TO _session_table_");
        }
    };

    /**
     * Replaces the discount, item and category tables with new empty ones and adds the favorites
     * tables. Rows in the three dropped tables are discarded, not carried over.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // This DROP TABLE has no IF EXISTS, so the step throws unless _discount_table_ exists
            // at version 7.
            database.execSQL("DROP TABLE _discount_table_");
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _discount_table_ (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`unit` TEXT NOT NULL, " +
                    "`value` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__discount_table__id` ON _discount_table_ (`id`)");

            // The favorites page table must exist before the content table below, because the
            // content table's foreign key refers to it.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _favorites_page_table (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))");

            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__favorites_page_table_id` ON _favorites_page_table (`id`)");

            // Each content row places one piece of content, named by contentId and contentType, at
            // a position on one page. With foreign keys enforced, deleting a page cascades to all
            // of its content rows.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _favorites_page_content_table_ (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`contentId` TEXT NOT NULL, " +
                    "`favoritesPageId` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`contentType` TEXT NOT NULL, " +
                    "FOREIGN KEY(`favoritesPageId`) REFERENCES `_favorites_page_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");

            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__favorites_page_content_table__id` ON _favorites_page_content_table_ (`id`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index__favorites_page_content_table__favoritesPageId` " +
                    "ON _favorites_page_content_table_ (`favoritesPageId`)"
            );

            // All item rows are lost here. The new table is created empty, with the columns listed
            // below.
            database.execSQL("DROP TABLE _item_table_");
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _item_table_ (" +
                        "`id` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`sku` TEXT, " +
                        "`price` INTEGER NOT NULL, " +
                        "`isTaxable` INTEGER NOT NULL, " +
                        "`status` TEXT NOT NULL, " +
                        "`onHandCount` INTEGER NOT NULL, " +
                        "`isTracked` INTEGER NOT NULL, " +
                        "`imageUrl` TEXT, " +
                        "`updatedAt` INTEGER, " +
                        "`categoryId` TEXT, " +
                        "PRIMARY KEY(`id`))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__item_table__id` ON _item_table_ (`id`)"
            );

            // Like the discount and item tables, this table is dropped and recreated empty, so it
            // must exist at version 7.
            database.execSQL("DROP TABLE _category_table_");

            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _category_table_ (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            );
            database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index__category_table__id` ON _category_table_ (`id`)"
            );
        }
    };

    /**
     * Existing session rows get NULL in both new columns, and the 9→10 step acts on exactly those
     * NULLs.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite supports adding nullable columns
            database.execSQL("ALTER TABLE _session_table_ ADD COLUMN `userId` TEXT");
            // Each ALTER TABLE in SQLite adds one column, so the two new columns take two
            // statements.
            database.execSQL("ALTER TABLE _session_table_ ADD COLUMN `resellerId` TEXT");
        }
    };

    /**
     * Rebuilds the session table so that userId and resellerId become NOT NULL, and keeps the
     * autoincrement id.
     */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS is safe here because the 6→7 step renamed its temporary table away, so
            // no table of this name is left at version 9.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _temp_session_table_ (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`userId` TEXT NOT NULL, " +
                            "`emailAddress` TEXT NOT NULL, " +
                            "`role` TEXT NOT NULL, " +
                            "`companyId` TEXT NOT NULL, " +
                            "`resellerId` TEXT NOT NULL, " +
                            "`expirationDate` INTEGER NOT NULL, " +
                            "`authToken` TEXT NOT NULL, " +
                            "`apiKey` TEXT NOT NULL, " +
                            "`publicKey` TEXT NOT NULL, " +
                            "`gatewayBaseUrl` TEXT NOT NULL, " +
                            "`callbackUrl` TEXT NOT NULL)"
            );

            // Rows with a NULL userId or resellerId could not be copied into NOT NULL columns and
            // would make the INSERT fail. For example, a session saved before the 8→9 step still
            // holds NULL in both, so it is deleted here.
            database.execSQL("DELETE FROM _session_table_ WHERE userId IS NULL");
            database.execSQL("DELETE FROM _session_table_ WHERE resellerId IS NULL");

            // The id column is not copied, so the surviving rows get fresh autoincrement ids in
            // the new table. The column lists on both sides have to match one for one.
            database.execSQL(
                    "INSERT INTO _temp_session_table_ (" +
                            "userId, " +
                            "emailAddress, " +
                            "role, " +
                            "companyId, " +
                            "resellerId, " +
                            "expirationDate, " +
                            "authToken, " +
                            "apiKey, " +
                            "publicKey, " +
                            "gatewayBaseUrl, " +
                            "callbackUrl" +
                            ") " +
                            "SELECT " +
                            "userId, " +
                            "emailAddress, " +
                            "role, " +
                            "companyId, " +
                            "resellerId, " +
                            "expirationDate, " +
                            "authToken, " +
                            "apiKey, " +
                            "publicKey, " +
                            "gatewayBaseUrl, " +
                            "callbackUrl " +
                            "FROM _session_table_"
            );

            // Dropping the old table after the copy also removes any index that was on it.
            database.execSQL("DROP TABLE _session_table_");

            // After the rename, the app sees the rebuilt table under its usual name.
            database.execSQL("ALTER TABLE _temp_session_table_ RENAME TO _session_table_");
        }
    };


    /**
     * Adds an ordering column for favorites pages.
     */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The new column is nullable INTEGER, so pages that already exist have NULL position
            // until the app writes one.
            database.execSQL("ALTER TABLE _favorites_page_table ADD COLUMN `position` INTEGER");
        }
    };


    /**
     * Adds a nullable text column to items. Rows that already exist hold NULL in it.
     */
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE _item_table_ ADD COLUMN `initials` TEXT");
        }
    };

    /**
     * Adds modifier groups, their modifiers and a join table that links items to groups. The group
     * table is created first because the modifier table's foreign key refers to it.
     */
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _item_modifier_group_table_ (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`minimumRequired` INTEGER NOT NULL, " +
                    "`maximumAllowed` INTEGER NOT NULL, " +
                    "`shouldPrompt` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__item_modifier_group_table__id` ON _item_modifier_group_table_ (`id`)");
            // Each modifier belongs to one group through modifierGroupId. With foreign keys
            // enforced, deleting a group also deletes its modifiers.
            database.execSQL(
                     "CREATE TABLE IF NOT EXISTS _item_modifier_table_ (" +
                            "`id` TEXT NOT NULL, " +
                            "`name` TEXT NOT NULL, " +
                            "`position` INTEGER NOT NULL, " +
                            "`price` INTEGER NOT NULL, " +
                            "`modifierGroupId` TEXT NOT NULL, " +
                            "PRIMARY KEY(`id`), " +
                            "FOREIGN KEY (`modifierGroupId`) REFERENCES `_item_modifier_group_table_`(`id`) ON DELETE CASCADE" +
                            ")");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__item_modifier_table__id` ON _item_modifier_table_ (`id`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index__item_modifier_table__modifierGroupId` ON _item_modifier_table_ (`modifierGroupId`)");
            // The composite primary key allows each item and group pair at most once. The table
            // has no foreign keys, so deleting an item or a group does not remove its rows here.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _items_item_modifier_groups_table_ (" +
                        "`itemId` TEXT NOT NULL, " +
                        "`itemModifierGroupId` TEXT NOT NULL, " +
                        "PRIMARY KEY (`itemId`, `itemModifierGroupId`))");
            // Covers the same two columns as the primary key. The next index on itemId alone
            // serves lookups of one item's groups.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__items_item_modifier_groups_table__id` ON `_items_item_modifier_groups_table_` (`itemId`, `itemModifierGroupId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index__items_item_modifier_groups_table__itemId` ON `_items_item_modifier_groups_table_` (`itemId`)"
            );
        }
    };

    /**
     * Rebuilds the item table with a NOT NULL taxableAssignment column and adds a join table from
     * items to tax rates.
     */
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // All items are discarded. A NOT NULL column cannot be added with ALTER TABLE without
            // a default, so the table is dropped and recreated, and it starts empty.
            database.execSQL("DROP TABLE _item_table_");
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _item_table_ (" +
                            "`id` TEXT NOT NULL, " +
                            "`name` TEXT NOT NULL, " +
                            "`sku` TEXT, " +
                            "`price` INTEGER NOT NULL, " +
                            "`isTaxable` INTEGER NOT NULL, " +
                            "`status` TEXT NOT NULL, " +
                            "`onHandCount` INTEGER NOT NULL, " +
                            "`isTracked` INTEGER NOT NULL, " +
                            "`imageUrl` TEXT, " +
                            "`updatedAt` INTEGER, " +
                            "`categoryId` TEXT, " +
                            "`initials` TEXT, " +
                            "`taxableAssignment` TEXT NOT NULL, " +
                            "PRIMARY KEY(`id`))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__item_table__id` ON _item_table_ (`id`)"
            );
            // Links items to tax rates by id through a composite key, so each pair appears at most
            // once. No foreign keys are declared, so these rows are not removed when an item is
            // deleted.
            database.execSQL("CREATE TABLE IF NOT EXISTS _items_tax_rates_table_ (" +
                            "`itemId` TEXT NOT NULL, " +
                            "`itemTaxRateId` TEXT NOT NULL, " +
                            "PRIMARY KEY (`itemId`, `itemTaxRateId`))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__items_tax_rates_table__id` ON `_items_tax_rates_table_` (`itemId`, `itemTaxRateId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index__items_tax_rates_table__itemId` ON `_items_tax_rates_table_` (`itemId`)");
        }
    };

    /**
     * Adds a reseller table tied to companies, then recreates the company table without logoUrl
     * and supportText.
     */
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The foreign key names _company_table_ by name, so it keeps pointing at the recreated
            // table below. With foreign keys enforced, deleting a company also deletes its
            // resellers.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _reseller_table_ (" +
                    "`id` TEXT NOT NULL, " +
                    "`companyId` TEXT NOT NULL, " +
                    "`email` TEXT, " +
                    "`phoneNumber` TEXT, " +
                    "`logoUrl` TEXT, " +
                    "`name` TEXT NOT NULL, " +
                    "`supportText` TEXT, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`companyId`) REFERENCES `_company_table_`(`id`) ON DELETE CASCADE)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__reseller_table__id` ON `_reseller_table_` (`id`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index__reseller_table__companyId` ON `_reseller_table_` (`companyId`)");
            // All company rows are lost, and while foreign keys are enforced, the drop's implicit
            // delete also cascades to any reseller rows. At this point the reseller table is still
            // empty.
            database.execSQL("DROP TABLE _company_table_");

            // Same columns as the version 3 company table, except that logoUrl and supportText are
            // gone.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS _company_table_ (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`phoneNumber` TEXT NOT NULL, " +
                    "`isClosed` INTEGER NOT NULL, " +
                    "`isRegisterFeature` INTEGER NOT NULL, " +
                    "`isCustomersFeature` INTEGER NOT NULL, " +
                    "`merchantAccounts` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            );

            // Plain CREATE is safe here because the DROP TABLE above also removed the old index of
            // this name.
            database.execSQL(
                    "CREATE UNIQUE INDEX `index__company_table__id` ON _company_table_ (`id`)"
            );
        }
    };
}
