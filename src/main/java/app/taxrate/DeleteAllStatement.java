/*
 * Room statement that empties the whole tax-rate table; the DAO acquires it, runs it in a
 * transaction and releases it.
 */
package app.taxrate;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM _tax_rate_table_";
    }
}
