/*
 * Holds one stored transaction: id, creation date, amount, card details and serialized payload are
 * fixed, while the attempt count and last attempt date can be changed in place before an update.
 */
package app.transactions;

import app.model.CardBrand2;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredTransaction {

   public final String id;
   public final Date createDate;
   public final int amount;
   public final String cardLastFour;
   public final CardBrand2 cardBrand;
   public final byte[] serializedTransaction;
   public int processAttempts;
   public Date lastProcessAttemptDate;

   public DeferredTransaction(String id, Date createDate, int amount, String cardLastFour, CardBrand2 cardBrand, byte[] serializedTransaction, int processAttempts, Date lastProcessAttemptDate) {
      // id, createDate and serializedTransaction throw on null here; card fields and the last
      // attempt date may be null.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(createDate, "createDate");
      Intrinsics.checkNotNullParameter(serializedTransaction, "serializedTransaction");
      this.id = id;
      this.createDate = createDate;
      this.amount = amount;
      this.cardLastFour = cardLastFour;
      this.cardBrand = cardBrand;
      this.serializedTransaction = serializedTransaction;
      this.processAttempts = processAttempts;
      this.lastProcessAttemptDate = lastProcessAttemptDate;
   }

}
