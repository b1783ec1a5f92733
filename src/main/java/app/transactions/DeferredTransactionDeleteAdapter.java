/*
 * Room deletion adapter that binds a transaction's id into a statement removing the row with that
 * id.
 */
package app.transactions;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeferredTransactionDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public DeferredTransactionDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `_deferred_transaction_table_` WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      String id = ((DeferredTransaction) entity).id;
      // A null id binds NULL, and since id = NULL never matches in SQL, nothing is deleted.
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, id);
      }

   }
}
