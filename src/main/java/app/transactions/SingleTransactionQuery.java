/*
 * Runs a prepared Room query and converts its first row into a DeferredTransaction, ignoring any
 * later rows. Columns are found by name, each nullable field is checked, dates go through
 * DateConverter and the card brand is matched to a CardBrand2 constant by name ignoring case. An
 * empty result throws EmptyResultSetException naming the SQL, and the query is released only when
 * this callable is finalized.
 */
package app.transactions;

import app.model.CardBrand2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dates.DateConverter;

import androidx.room.util.CursorUtil;

import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.text.StringsKt;
import androidx.room.util.DBUtil;

public final class SingleTransactionQuery implements Callable {
   public final RoomDeferredTransactionDao dao;
   public final RoomSQLiteQuery query;

   public SingleTransactionQuery(RoomDeferredTransactionDao dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      RoomDeferredTransactionDao dao = this.dao;
      RoomDatabase database = dao.database;
      RoomSQLiteQuery statement = this.query;
      // Search counter for the brand lookup; at most one row is read, so it needs no reset.
      int i = 0;
      Cursor cursor = DBUtil.query(database, statement, false, null);

      Object result;
      try {
         // A missing column throws before the cursor is moved.
         int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int createDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
         int amountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
         int cardLastFourColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastFour");
         int cardBrandColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardBrand");
         int serializedTransactionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serializedTransaction");
         int processAttemptsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "processAttempts");
         int lastProcessAttemptDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastProcessAttemptDate");
         // false for an empty result, which leaves result null and leads to the exception below.
         boolean hasFirst = cursor.moveToFirst();
         Long lastProcessAttemptValue = null;
         result = null;
         if (hasFirst) {
            String id = cursor.isNull(idColumnIndex) ? null : cursor.getString(idColumnIndex);
            Long createDateValue = cursor.isNull(createDateColumnIndex) ? null : Long.valueOf(cursor.getLong(createDateColumnIndex));
            Date createDate = DateConverter.fromTimestamp(createDateValue);
            int amount = cursor.getInt(amountColumnIndex);
            String cardLastFour = cursor.isNull(cardLastFourColumnIndex) ? null : cursor.getString(cardLastFourColumnIndex);
            String cardBrandName = cursor.isNull(cardBrandColumnIndex) ? null : cursor.getString(cardBrandColumnIndex);
            CardBrand2[] brands = CardBrand2.values();
            int length = brands.length;
            CardBrand2 cardBrand;
            // Compares each constant name with the stored string ignoring case; no match or a NULL
            // column leaves cardBrand null, which the constructor accepts.
            while (true) {
               if (i >= length) {
                  cardBrand = null;
                  break;
               }
               cardBrand = brands[i];
               if (StringsKt.equals(cardBrand.name(), cardBrandName, true)) {
                  break;
               }
               i++;
            }

            // A NULL payload reaches the constructor as null, and the constructor throws for it.
            byte[] serializedTransaction = cursor.isNull(serializedTransactionColumnIndex) ? null : cursor.getBlob(serializedTransactionColumnIndex);
            int processAttempts = cursor.getInt(processAttemptsColumnIndex);
            if (!cursor.isNull(lastProcessAttemptDateColumnIndex)) {
               lastProcessAttemptValue = cursor.getLong(lastProcessAttemptDateColumnIndex);
            }

            Date lastProcessAttemptDate = DateConverter.fromTimestamp(lastProcessAttemptValue);
            result = new DeferredTransaction(id, createDate, amount, cardLastFour, cardBrand, serializedTransaction, processAttempts, lastProcessAttemptDate);
         }

         // result is null only when there was no first row; a row with a NULL id or payload throws
         // from the constructor instead.
         if (result == null) {
            // Example: findById with an unknown id fails with "Query returned empty result set:
            // SELECT * FROM _deferred_transaction_table_ WHERE id = ?".
            throw new EmptyResultSetException("Query returned empty result set: ".concat(statement.getSql()));
         }
      } finally {
         // Closed on success, on the empty-result exception and on any conversion error.
         cursor.close();
      }

      return result;
   }

   /**
    * Kept acquired for repeated calls and released only when this callable is garbage collected.
    */
   @Override
   public final void finalize() {
      this.query.release();
   }
}
