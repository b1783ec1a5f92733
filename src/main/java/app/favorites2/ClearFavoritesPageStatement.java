/*
 * Supplies the SQL that empties the favorites page table, so Room can compile it once and hand out
 * the shared statement.
 */
package app.favorites2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearFavoritesPageStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM _favorites_page_table";
    }

    public ClearFavoritesPageStatement(RoomDatabase _root) {
        super(_root);
    }
}
