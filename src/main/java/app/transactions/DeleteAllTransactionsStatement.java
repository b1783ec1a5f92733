/*
 * Shared Room statement that, when executed, deletes every row of the deferred transaction table.
 */
package app.transactions;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllTransactionsStatement extends SharedSQLiteStatement {
   public DeleteAllTransactionsStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM _deferred_transaction_table_";
   }
}
