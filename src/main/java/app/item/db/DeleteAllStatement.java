/*
 * Supplies Room with one reusable SQL statement that removes every row from the item modifier
 * table.
 */
package app.item.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM _item_modifier_table_";
    }
}
