/*
 * Runs a prepared Room query on the DAO's database and turns every cursor row into a
 * DeferredTransaction, returning them as a list. Column positions are looked up by name once, then
 * each row is read with null checks, dates converted by DateConverter and the card brand matched
 * to a CardBrand2 constant by name. The cursor is closed in a finally block, while the query is
 * released only at finalization, so repeated calls can run it again.
 */
package app.transactions;

import app.model.CardBrand2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dates.DateConverter;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.text.StringsKt;
import androidx.room.util.DBUtil;

public final class AllTransactionsQuery implements Callable {
   public final RoomDeferredTransactionDao dao;
   public final RoomSQLiteQuery query;

   public AllTransactionsQuery(RoomDeferredTransactionDao dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      RoomDeferredTransactionDao dao = this.dao;
      RoomDatabase database = dao.database;
      // false turns off cursor copying and null passes no cancellation signal.
      Cursor cursor = DBUtil.query(database, this.query, false, null);

      ArrayList transactions;
      try {
         // A missing column throws here, before any row is read.
         int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int createDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
         int amountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
         int cardLastFourColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardLastFour");
         int cardBrandColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardBrand");
         int serializedTransactionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serializedTransaction");
         int processAttemptsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "processAttempts");
         int lastProcessAttemptDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastProcessAttemptDate");
         // Sized to the row count; an empty result gives an empty list, not null.
         transactions = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            String id = cursor.isNull(idColumnIndex) ? null : cursor.getString(idColumnIndex);
            Long createDateValue = cursor.isNull(createDateColumnIndex) ? null : Long.valueOf(cursor.getLong(createDateColumnIndex));
            Date createDate = DateConverter.fromTimestamp(createDateValue);
            int amount = cursor.getInt(amountColumnIndex);
            String cardLastFour = cursor.isNull(cardLastFourColumnIndex) ? null : cursor.getString(cardLastFourColumnIndex);
            String cardBrandString = cursor.isNull(cardBrandColumnIndex) ? null : cursor.getString(cardBrandColumnIndex);
            CardBrand2[] brands = CardBrand2.values();
            int length = brands.length;
            int i = 0;

            CardBrand2 cardBrand;
            // Case-insensitive linear search over the CardBrand2 constants: a stored string
            // differing from a constant's name only in letter case still matches, while an unknown
            // or NULL string leaves cardBrand null.
            while (true) {
               if (i >= length) {
                  cardBrand = null;
                  break;
               }

               cardBrand = brands[i];
               if (StringsKt.equals(cardBrand.name(), cardBrandString, true)) {
                  break;
               }

               ++i;
            }

            // A NULL blob arrives here as null, which the DeferredTransaction constructor rejects
            // by throwing.
            byte[] serializedTransaction = cursor.isNull(serializedTransactionColumnIndex) ? null : cursor.getBlob(serializedTransactionColumnIndex);
            int processAttempts = cursor.getInt(processAttemptsColumnIndex);
            Date lastProcessAttemptDate = DateConverter.fromTimestamp(cursor.isNull(lastProcessAttemptDateColumnIndex) ? null : Long.valueOf(cursor.getLong(lastProcessAttemptDateColumnIndex)));
            transactions.add(new DeferredTransaction(id, createDate, amount, cardLastFour, cardBrand, serializedTransaction, processAttempts, lastProcessAttemptDate));
         }
      } finally {
         // Closed even when a column lookup or row conversion throws.
         cursor.close();
      }

      return transactions;
   }

   /**
    * Releases the acquired query only when this callable is garbage collected, so it stays usable
    * for every call until then.
    */
   @Override
   public final void finalize() {
      this.query.release();
   }
}
