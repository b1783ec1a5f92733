/*
 * Holds one reusable statement that empties the whole item table; callers acquire it, execute it
 * and release it.
 */
package app.item.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ItemDeleteAllStatement extends SharedSQLiteStatement {
  public ItemDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM _item_table_";
  }
}
