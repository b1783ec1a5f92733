/*
 * Supplies the SQL that removes every row of the item-to-tax-rate link table, as a shared Room
 * statement.
 */
package app.item.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ItemTaxRatesCrossRefDeleteAdapter extends SharedSQLiteStatement
{

  public ItemTaxRatesCrossRefDeleteAdapter(RoomDatabase database)
  {
    super(database);
  }

  @Override
  public String createQuery()
  {
    return "DELETE FROM _items_tax_rates_table_";
  }
}
