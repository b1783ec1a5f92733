/*
 * Implements the item-to-tax-rate link DAO on a Room database, with each operation in its own
 * transaction. Inserts pass through an insertion adapter that binds each link. The delete uses one
 * shared compiled statement, acquired before the transaction and released after it.
 */
package app.item.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ItemTaxRatesCrossRefDao_Impl
        implements ItemTaxRatesCrossRefDao {

  public final RoomDatabase database;

  public final ItemTaxRatesCrossRefInsertionAdapter insertionAdapter;

  public final ItemTaxRatesCrossRefDeleteAdapter deleteAllStatement;

  public ItemTaxRatesCrossRefDao_Impl(RoomDatabase roomDatabase) {
    database = roomDatabase;
    insertionAdapter = new ItemTaxRatesCrossRefInsertionAdapter(roomDatabase);
    deleteAllStatement = new ItemTaxRatesCrossRefDeleteAdapter(roomDatabase);
  }

  @Override
  public void insert(ItemsTaxRatesCrossRef... refs) {
    // Throws if called from inside a suspending Room transaction, which this blocking call must
    // not join.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(refs);
      // If this mark is missing, endTransaction rolls back, so one failed insert undoes every link
      // in the call.
      database.setTransactionSuccessful();
      return;
    }
    finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    SharedSQLiteStatement sharedStatement = deleteAllStatement;
    SupportSQLiteStatement statement = sharedStatement.acquire();
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
      return;
    }
    finally {
      database.endTransaction();
      // Released only after endTransaction, so the shared statement is free for the next deleteAll
      // call.
      sharedStatement.release(statement);
    }
  }
}
