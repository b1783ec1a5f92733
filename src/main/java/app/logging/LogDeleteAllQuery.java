/*
 * Supplies a reusable statement that deletes every row in the log table, taking no arguments.
 */
package app.logging;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LogDeleteAllQuery extends SharedSQLiteStatement {
    public LogDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM _log_table_";
    }
}
