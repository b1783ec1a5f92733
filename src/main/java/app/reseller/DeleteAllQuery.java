/*
 * Room shared statement that removes every row of the reseller table; it takes no arguments.
 */
package app.reseller;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM _reseller_table_";
    }
}
