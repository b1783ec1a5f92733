/*
 * Implements LogDao on a RoomDatabase, keeping LogEntity rows in _log_table_. Inserts run
 * synchronously in a transaction through an insertion adapter. Reads and deletes are packaged as
 * LoadLogsCallable and DeleteLogsCallable, which run only when the returned Single or Completable
 * is subscribed. Those callables reach back into this object's database, converter and
 * deleteAdapter fields, so the fields are public and must be set before either runs. countLogs
 * blocks the caller and releases its own query.
 */
package app.logging;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import dates.DateConverter;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

import io.reactivex.Single;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.DBUtil;

public final class LogDaoImpl implements LogDao {

    public final RoomDatabase database;

    /**
     * Shared by both adapters and LoadLogsCallable; its conversions are static, so the instance is
     * only null-checked before use.
     */
    public final DateConverter converter = new DateConverter();

    public final EntityInsertionAdapter insertAdapter;

    public final LogDeleteAdapter deleteAdapter;

    public LogDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a logId of 0 into NULL, so 0 means no id yet; OR REPLACE
                // makes a conflicting row be replaced instead of failing the insert.
                return "INSERT OR REPLACE INTO `_log_table_` (`id`,`logReportId`,`createdAt`,`message`,`logLevel`,`source`,`className`,`functionName`,`lineNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                final LogEntity value = (LogEntity) entity;
                // Placeholder indexes are 1-based and follow the column order in createQuery;
                // changing one order means changing the other.
                statement.bindLong(1, value.logId);
                statement.bindLong(2, value.logReportId);
                converter.getClass();
                // A null timestamp from the converter is written as SQL NULL.
                final Long timestamp = DateConverter.toTimestamp(value.createdAt);
                if (timestamp == null)
                    statement.bindNull(3);
                else
                    statement.bindLong(3, timestamp);
                if (value.message == null)
                    statement.bindNull(4);
                else
                    statement.bindString(4, value.message);
                if (value.logLevel == null)
                    statement.bindNull(5);
                else
                    statement.bindString(5, value.logLevel);
                if (value.source == null)
                    statement.bindNull(6);
                else
                    statement.bindString(6, value.source);
                if (value.className == null)
                    statement.bindNull(7);
                else
                    statement.bindString(7, value.className);
                if (value.functionName == null)
                    statement.bindNull(8);
                else
                    statement.bindString(8, value.functionName);
                // The only nullable non-string column; NULL is kept instead of storing 0.
                if (value.lineNumber == null)
                    statement.bindNull(9);
                else
                    statement.bindLong(9, value.lineNumber.intValue());
            }
        };
        this.deleteAdapter = new LogDeleteAdapter(database);
        new LogDeleteAllQuery(database);
        new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Binds the same nine values as the insert, plus the id again in slot 10 for the
                // WHERE clause; OR ABORT stops the statement on a constraint conflict.
                return "UPDATE OR ABORT `_log_table_` SET `id` = ?,`logReportId` = ?,`createdAt` = ?,`message` = ?,`logLevel` = ?,`source` = ?,`className` = ?,`functionName` = ?,`lineNumber` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                final LogEntity value = (LogEntity) entity;
                statement.bindLong(1, value.logId);
                statement.bindLong(2, value.logReportId);
                converter.getClass();
                final Long timestamp = DateConverter.toTimestamp(value.createdAt);
                if (timestamp == null)
                    statement.bindNull(3);
                else
                    statement.bindLong(3, timestamp);
                if (value.message == null)
                    statement.bindNull(4);
                else
                    statement.bindString(4, value.message);
                if (value.logLevel == null)
                    statement.bindNull(5);
                else
                    statement.bindString(5, value.logLevel);
                if (value.source == null)
                    statement.bindNull(6);
                else
                    statement.bindString(6, value.source);
                if (value.className == null)
                    statement.bindNull(7);
                else
                    statement.bindString(7, value.className);
                if (value.functionName == null)
                    statement.bindNull(8);
                else
                    statement.bindString(8, value.functionName);
                if (value.lineNumber == null)
                    statement.bindNull(9);
                else
                    statement.bindLong(9, value.lineNumber.intValue());
                // Slot 10 reuses logId, so the SET id and the WHERE id are always equal and an
                // update never moves a row to a new id.
                statement.bindLong(10, value.logId);
            }

        };
    }

    @Override
    public Single observeLogs(final long logReportId) {
        // LIMIT 10000 caps one load, so logs past that count for the same report are not returned;
        // with no ORDER BY, SQLite chooses which rows come back.
        final String sql = "SELECT * FROM _log_table_ WHERE logReportId = ? LIMIT 10000";
        // One argument slot; the query is released by LoadLogsCallable, not here.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, logReportId);

        // Nothing is read until the Single is subscribed, and each subscription reruns the query.
        return RxRoom.createSingle(new LoadLogsCallable(this, statement));
    }

    @Override
    public void insertLogs(final LogEntity... logsEntity) {
        // Throws if called inside a suspending transaction; otherwise the insert blocks the
        // current thread until it commits.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities share one transaction, so if one fails none are written; an empty array
            // commits nothing.
            this.insertAdapter.insert(logsEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public CompletableFromCallable deleteLogsAsync(final LogEntity... logsEntity) { return new CompletableFromCallable(new DeleteLogsCallable(this, logsEntity));
    }

    @Override
    public int countLogs(final long value) {
        // DISTINCT counts each id once, e.g. three rows for report 7 with ids 1, 2, 3 give 3.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT id) FROM _log_table_ WHERE logReportId = ?", 1);
        statement.bindLong(1, value);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int count;
            // COUNT always yields one row, so the 0 branch only covers a cursor with no rows.
            if (cursor.moveToFirst())
                count = cursor.getInt(0);
            else
                count = 0;
            return count;
        } finally {
            cursor.close();
            // Unlike observeLogs, the query is released right after use, inside finally so an
            // error still releases it.
            statement.release();
        }
    }

}
