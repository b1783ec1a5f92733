/*
 * Persists and reads log report rows through Room. The constructor builds three statement
 * adapters, and bindEntity and readEntity translate between entity fields and columns. Each DAO
 * method then runs one statement. insert and update each run inside their own transaction, which
 * commits only when the adapter call returns without throwing. get reads synchronously, while
 * findLogReports and deleteLogReport put their work in a Single that runs on subscription. The
 * insert and update adapters share bindEntity, so both depend on the same ten-column order.
 */
package app.logreport;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.Environment2;

import dates.DateConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps LogReportEntity to the `_log_report_table_` columns. createdAt is stored as a timestamp and
 * the environment by its constant name.
 */
public final class LogReportDaoImpl implements LogReportDao {

    /**
     * The Room database that every query and transaction goes through; all three adapters are
     * built against it as well.
     */
    public final RoomDatabase database;

    /**
     * Insert-or-replace statement for a whole row; insertAndReturnId on it gives back the row id
     * that was written.
     */
    public final EntityInsertionAdapter<LogReportEntity> insertAdapter;

    /**
     * Delete statement keyed only on id, so the other fields of the entity passed in play no part.
     */
    public final EntityDeletionOrUpdateAdapter<LogReportEntity> deleteAdapter;

    /**
     * Full-row update that matches by id; with OR ABORT, a constraint failure aborts the statement
     * and throws.
     */
    public final EntityDeletionOrUpdateAdapter<LogReportEntity> updateAdapter;

    public LogReportDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<LogReportEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL, so a new report gets the next row id.
                return "INSERT OR REPLACE INTO `_log_report_table_` (`id`,`createdAt`,`userEmail`,`applicationName`,`applicationEnvironment`,`applicationBuildNumber`,`applicationVersion`,`deviceModel`,`devicePlatform`,`deviceOsVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LogReportEntity value) {
                bindEntity(statement, value);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LogReportEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `_log_report_table_` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LogReportEntity value) {
                // Only the id is bound, so an entity whose id has no row deletes nothing and
                // handle reports 0.
                statement.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LogReportEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `_log_report_table_` SET `id` = ?,`createdAt` = ?,`userEmail` = ?,`applicationName` = ?,`applicationEnvironment` = ?,`applicationBuildNumber` = ?,`applicationVersion` = ?,`deviceModel` = ?,`devicePlatform` = ?,`deviceOsVersion` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LogReportEntity value) {
                // The ten SET values take placeholders 1 to 10, in the same order that bindEntity
                // uses.
                bindEntity(statement, value);
                // The eleventh placeholder is the WHERE key, so the row is matched by its id.
                statement.bindLong(11, value.id);
            }
        };
    }

    // Binds the ten columns in table order, shared by the insert and the update.
    static void bindEntity(final SupportSQLiteStatement statement, final LogReportEntity value) {
        // Every index here must match the column list of both the insert and the update; shifting
        // one would store values in the wrong columns.
        statement.bindLong(1, value.id);
        // When the converter gives null, column 2 is bound as NULL instead of a number.
        final Long timestamp = DateConverter.toTimestamp(value.createdAt);
        if (timestamp == null)
            statement.bindNull(2);
        else
            statement.bindLong(2, timestamp);
        bindText(statement, 3, value.userEmail);
        bindText(statement, 4, value.applicationName);
        // A null env stores NULL, and readEntity reads that back as a null env rather than
        // UNKNOWN.
        bindText(statement, 5, value.env == null ? null : value.env.name());
        bindText(statement, 6, value.buildNumber);
        // Field and column names differ here: swipeSimpleVersion goes to applicationVersion,
        // platform to devicePlatform and osVersion to deviceOsVersion, as buildNumber above goes
        // to applicationBuildNumber.
        bindText(statement, 7, value.swipeSimpleVersion);
        bindText(statement, 8, value.deviceModel);
        bindText(statement, 9, value.platform);
        bindText(statement, 10, value.osVersion);
    }

    /**
     * Null strings are bound with bindNull, so each optional text column round-trips as NULL.
     */
    private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null)
            statement.bindNull(index);
        else
            statement.bindString(index, value);
    }

    // Reads the row at the cursor's position; an unknown environment name reads as UNKNOWN.
    static LogReportEntity readEntity(final Cursor cursor) {
        // Columns are looked up by name, so their position in the result does not matter;
        // getColumnIndexOrThrow throws if the column is absent.
        final String environment = cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "applicationEnvironment")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "applicationEnvironment"));
        Environment2 env = null;
        if (environment != null) {
            try {
                // valueOf needs the exact constant name and is case-sensitive, so stored text that
                // differs from every constant, even only in case, lands in the catch.
                env = Environment2.valueOf(environment);
            } catch (IllegalArgumentException e) {
                env = Environment2.UNKNOWN;
            }
        }
        final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        return new LogReportEntity(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                DateConverter.fromTimestamp(cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex)),
                readText(cursor, "userEmail"),
                readText(cursor, "applicationName"),
                env,
                readText(cursor, "applicationBuildNumber"),
                readText(cursor, "applicationVersion"),
                readText(cursor, "deviceModel"),
                readText(cursor, "devicePlatform"),
                readText(cursor, "deviceOsVersion"));
    }

    /**
     * Null-aware string read used for every text column except the environment, which needs the
     * enum mapping.
     */
    private static String readText(final Cursor cursor, final String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public long insert(final LogReportEntity logReportEntity) {
        this.database.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an exception from the adapter rolls back and propagates to the caller.
        this.database.beginTransaction();
        try {
            // Because the statement is INSERT OR REPLACE, an entity whose id already has a row
            // replaces that row and gets the same id back. An id of 0 gets a fresh row id instead,
            // for example 1 in a table that never held a row.
            final long id = this.insertAdapter.insertAndReturnId(logReportEntity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final LogReportEntity logReportEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of changed rows, which is dropped here; an entity with no
            // matching id changes nothing and raises no error.
            this.updateAdapter.handle(logReportEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LogReportEntity get(final long id) {
        // Acquires a pooled query with one argument slot; it is handed back through release in the
        // finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM _log_report_table_ WHERE id = ?", 1);
        statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // A missing row gives null.
            return cursor.moveToFirst() ? readEntity(cursor) : null;
        } finally {
            // The cursor and the statement are released even when readEntity throws, for example
            // on a missing column.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Single<List<LogReportEntity>> findLogReports() {
        // No arguments, so the slot count is 0. With no ORDER BY, the list comes back in whatever
        // order SQLite returns the rows.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM _log_report_table_", 0);
        // The statement is released by the callable once the rows are read.
        return RxRoom.createSingle(new Callable<List<LogReportEntity>>() {
            @Override
            public List<LogReportEntity> call() {
                // The query runs on the subscribing thread when the Single is subscribed, not when
                // findLogReports is called.
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // getCount sizes the list up front; an empty table yields an empty list, not
                    // an error.
                    final List<LogReportEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readEntity(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        });
    }

    @Override
    public Single<Integer> deleteLogReport(final LogReportEntity logReportEntity) {
        // The deleted row count is emitted; the log rows go with it through ON DELETE CASCADE.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Same commit-or-rollback pattern as insert, but run lazily on subscription; an
                // exception thrown inside reaches the subscriber as the Single's error.
                database.beginTransaction();
                try {
                    // The count is the number of rows whose id matched, so an entity with no row
                    // gives 0.
                    final int count = deleteAdapter.handle(logReportEntity);
                    database.setTransactionSuccessful();
                    return count;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }
}
