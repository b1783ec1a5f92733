package app.logging;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.e0_2;
import androidx.room.g_2;
import androidx.room.s_2;

import c5.f_2;

import converters.DateConverter;

import jk.i_2;

import ok.a_2;

/**
 * Maps LogEntity to the table's columns. The converter turns createdAt into a nullable timestamp.
 */
public final class LogDaoImpl implements LogDao {

    public final RoomDatabase database;

    public final DateConverter converter = new DateConverter();

    public final g_2 insertAdapter;

    public final LogDeleteAdapter deleteAdapter;

    public LogDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new g_2(database) {
            @Override
            public String b() {
                // nullif(?, 0) binds a logId of 0 as NULL. OR REPLACE overwrites any row that
                // conflicts.
                return "INSERT OR REPLACE INTO `_log_table_` (`id`,`logReportId`,`createdAt`,`message`,`logLevel`,`source`,`className`,`functionName`,`lineNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(final f_2 statement, final Object entity) {
                final LogEntity value = (LogEntity) entity;
                // Values are bound in the same order as the columns in the INSERT text, so the two
                // must change together.
                statement.z(value.logId, 1);
                statement.z(value.logReportId, 2);
                converter.getClass();
                final Long timestamp = DateConverter.toTimestamp(value.createdAt);
                // For message, logLevel and source these null branches never fire, because
                // LogEntity rejects null for them.
                if (timestamp == null)
                    statement.i0(3);
                else
                    statement.z(timestamp, 3);
                if (value.message == null)
                    statement.i0(4);
                else
                    statement.p(4, value.message);
                if (value.logLevel == null)
                    statement.i0(5);
                else
                    statement.p(5, value.logLevel);
                if (value.source == null)
                    statement.i0(6);
                else
                    statement.p(6, value.source);
                if (value.className == null)
                    statement.i0(7);
                else
                    statement.p(7, value.className);
                if (value.functionName == null)
                    statement.i0(8);
                else
                    statement.p(8, value.functionName);
                if (value.lineNumber == null)
                    statement.i0(9);
                else
                    statement.z(value.lineNumber.intValue(), 9);
            }
        };
        this.deleteAdapter = new LogDeleteAdapter(database);
        new LogDeleteAllQuery(database);
        new androidx.room.f_2(database) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `_log_table_` SET `id` = ?,`logReportId` = ?,`createdAt` = ?,`message` = ?,`logLevel` = ?,`source` = ?,`className` = ?,`functionName` = ?,`lineNumber` = ? WHERE `id` = ?";
            }

            @Override
            public void d(final f_2 statement, final Object entity) {
                final LogEntity value = (LogEntity) entity;
                statement.z(value.logId, 1);
                statement.z(value.logReportId, 2);
                converter.getClass();
                final Long timestamp = DateConverter.toTimestamp(value.createdAt);
                if (timestamp == null)
                    statement.i0(3);
                else
                    statement.z(timestamp, 3);
                if (value.message == null)
                    statement.i0(4);
                else
                    statement.p(4, value.message);
                if (value.logLevel == null)
                    statement.i0(5);
                else
                    statement.p(5, value.logLevel);
                if (value.source == null)
                    statement.i0(6);
                else
                    statement.p(6, value.source);
                if (value.className == null)
                    statement.i0(7);
                else
                    statement.p(7, value.className);
                if (value.functionName == null)
                    statement.i0(8);
                else
                    statement.p(8, value.functionName);
                if (value.lineNumber == null)
                    statement.i0(9);
                else
                    statement.z(value.lineNumber.intValue(), 9);
                // The tenth placeholder is the WHERE key, so the row is matched by its current
                // logId.
                statement.z(value.logId, 10);
            }

        };
    }

    @Override
    public a_2 observeLogs(final long logReportId) {
        // LIMIT 10000 caps what one report returns. With no ORDER BY, which rows fall within the
        // cap is not fixed.
        final String sql = "SELECT * FROM _log_table_ WHERE logReportId = ? LIMIT 10000";
        final s_2 statement = s_2.c(1, sql);
        statement.z(logReportId, 1);

        // The statement is handed to the callable, so it must not be released here.
        return e0_2.b(new LoadLogsCallable(this, statement));
    }

    @Override
    public void insertLogs(final LogEntity... logsEntity) {
        // All entries are written in one transaction. If one fails, the transaction is not marked
        // successful and none of them are committed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.f(logsEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public i_2 deleteLogsAsync(final LogEntity... logsEntity) { return new i_2(new DeleteLogsCallable(this, logsEntity));
    }

    @Override
    public int countLogs(final long value) {
        // COUNT always yields one row. The 0 fallback only covers a cursor with no rows.
        final s_2 statement = s_2.c(1, "SELECT COUNT(DISTINCT id) FROM _log_table_ WHERE logReportId = ?");
        statement.z(value, 1);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = yg.b_2.P(this.database, statement, false);
        try {
            final int count;
            if (cursor.moveToFirst())
                count = cursor.getInt(0);
            else
                count = 0;
            return count;
        } finally {
            // On every path the cursor is closed first, then the statement is released.
            cursor.close();
            statement.g();
        }
    }

}
