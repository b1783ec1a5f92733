/*
 * Binds one item-to-tax-rate link to the two parameters of an insert statement, which Room runs
 * once for each link passed in.
 */
package app.item.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ItemTaxRatesCrossRefInsertionAdapter
        extends EntityInsertionAdapter<ItemsTaxRatesCrossRef>
{
  @Override
  public void bind(SupportSQLiteStatement statement, ItemsTaxRatesCrossRef ref)
  {
    // Null ids become SQL NULL instead of going to bindString. Index 1 is itemId and index 2 is
    // itemTaxRateId, in the same order as the columns in the query.
    if (ref.itemId == null)
    {
      statement.bindNull(1);
    } else
    {
      statement.bindString(1, ref.itemId);
    }
    if (ref.itemTaxRateId == null)
    {
      statement.bindNull(2);
    } else
    {
      statement.bindString(2, ref.itemTaxRateId);
    }
  }

  @Override
  public String createQuery()
  {
    // OR REPLACE makes a link that clashes with an existing row on a unique or primary key
    // overwrite that row instead of failing.
    return "INSERT OR REPLACE INTO `_items_tax_rates_table_` (`itemId`,`itemTaxRateId`) VALUES (?,?)";
  }

  public ItemTaxRatesCrossRefInsertionAdapter(RoomDatabase database)
  {
    super(database);
  }
}
