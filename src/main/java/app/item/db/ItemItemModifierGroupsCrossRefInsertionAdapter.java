/*
 * Binds one item-to-modifier-group link to the two parameters of an insert statement, which Room
 * runs once for each link it is given.
 */
package app.item.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ItemItemModifierGroupsCrossRefInsertionAdapter
        extends EntityInsertionAdapter<ItemsItemModifierGroupsCrossRef>
{
  @Override
  public void bind(SupportSQLiteStatement statement, ItemsItemModifierGroupsCrossRef ref)
  {
    // Null ids are bound as SQL NULL instead of being passed to bindString. Index 1 is itemId and
    // index 2 is itemModifierGroupId, matching the column order in the query below.
    if (ref.itemId == null)
    {
      statement.bindNull(1);
    } else
    {
      statement.bindString(1, ref.itemId);
    }
    if (ref.itemModifierGroupId == null)
    {
      statement.bindNull(2);
    } else
    {
      statement.bindString(2, ref.itemModifierGroupId);
    }
  }

  @Override
  public String createQuery()
  {
    // With OR REPLACE, a link that clashes with an existing row on a unique or primary key
    // replaces that row instead of failing.
    return "INSERT OR REPLACE INTO `_items_item_modifier_groups_table_` (`itemId`,`itemModifierGroupId`) VALUES (?,?)";
  }

  public ItemItemModifierGroupsCrossRefInsertionAdapter(RoomDatabase database)
  {
    super(database);
  }
}
