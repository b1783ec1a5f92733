/*
 * Supplies the SQL that removes every row of the item-to-modifier-group link table, as a Room
 * statement that can be compiled once and shared.
 */
package app.item.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ItemItemModifierGroupsCrossRefDeleteAdapter extends SharedSQLiteStatement
{

  public ItemItemModifierGroupsCrossRefDeleteAdapter(RoomDatabase database)
  {
    super(database);
  }

  @Override
  public String createQuery()
  {
    return "DELETE FROM _items_item_modifier_groups_table_";
  }
}
