/*
 * Holds one settlement group as fixed, final fields and answers two questions about it: whether it
 * may be closed and whether it is overdue. Both answers come from private predicates that read the
 * merchant account's settlement scheme, whether the id and sequence number are present, and the
 * state. The number of close attempts is derived from the update history each time it is asked
 * for, and toString includes it. The copy constructors build a new group from an existing
 * SettlementGroup, replacing either the merchant account or the expected time and state. The
 * companion builds a placeholder group with every value null.
 */
package com.valvonix.sdk.core.internal.base;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.SettlementGroup;
import com.valvonix.sdk.core.enums.MerchantAccountSettlementScheme;
import com.valvonix.sdk.core.enums.SettlementGroupState;
import com.valvonix.sdk.core.exceptions.SettlementGroupEmptyException;
import com.valvonix.sdk.core.exceptions.SettlementGroupException;
import com.valvonix.sdk.core.interfaces.SettlementGroupStateTransition;
import com.valvonix.sdk.core.interfaces.SettlementGroupUpdate;
import com.valvonix.sdk.core.internal.serialization.SettlementGroupTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonAdapter(SettlementGroupTypeAdapter.class)
public final class BaseSettlementGroup implements SettlementGroup {
   private final Date actualSettlementTime;
   private final Calendar calendar;
   private final Date expectedSettlementTime;
   private final MerchantAccount merchantAccount;
   private final Integer sequenceNumber;
   private final String settlementGroupId;
   private final SettlementGroupState state;
   private final List<SettlementGroupUpdate> updates;
   public static final BaseSettlementGroup.Companion Companion = new BaseSettlementGroup.Companion((DefaultConstructorMarker)null);

   /**
    * Returns false when the merchant account or its settlement is null, so a group without an
    * account never counts as auto-settled. hasSDKManualSettlementScheme handles nulls the same way
    * for SDK_MANUAL.
    */
   private final boolean hasGatewayAutoSettlementScheme() {
      MerchantAccount merchantAccount = this.getMerchantAccount();
      MerchantAccount.Settlement settlement = merchantAccount != null ? merchantAccount.getSettlement() : null;
      return settlement != null && settlement.getScheme() == MerchantAccountSettlementScheme.GATEWAY_AUTO;
   }

   private final boolean hasSDKManualSettlementScheme() {
      MerchantAccount merchantAccount = this.getMerchantAccount();
      MerchantAccount.Settlement settlement = merchantAccount != null ? merchantAccount.getSettlement() : null;
      return settlement != null && settlement.getScheme() == MerchantAccountSettlementScheme.SDK_MANUAL;
   }

   /**
    * Only these two schemes allow closing. Any other scheme, or a missing account or settlement,
    * makes determineIsSettleableOrThrow fail at its first check.
    */
   private final boolean hasSettleableScheme() {
      return this.hasGatewayAutoSettlementScheme() || this.hasSDKManualSettlementScheme();
   }

   /**
    * A group missing either its id or its sequence number counts as empty, whatever its state or
    * updates hold.
    */
   private final boolean isEmpty() {
      boolean result;
      if (this.getSettlementGroupId() == null || this.getSequenceNumber() == null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private final boolean isOpen() {
      boolean result;
      if (this.getState() == SettlementGroupState.OPEN) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * The settleability check accepts PENDING_SETTLED alongside OPEN, but isLate looks only at
    * isOpen.
    */
   private final boolean isPending() {
      boolean result;
      if (this.getState() == SettlementGroupState.PENDING_SETTLED) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * The checks run in a fixed order, so the first rule that fails decides the exception: scheme,
    * then emptiness, then state. For example, the group from emptyGroup has no merchant account,
    * so it throws SettlementGroupException with the cannot-close message rather than
    * SettlementGroupEmptyException. Returning normally means the group may be closed.
    */
   @Override
   public void determineIsSettleableOrThrow() throws SettlementGroupEmptyException, SettlementGroupException {
      if (!this.hasSettleableScheme()) {
         throw new SettlementGroupException("Cannot close settlement group.");
      } else if (this.isEmpty()) {
         throw new SettlementGroupEmptyException();
      } else if (!this.isOpen() && !this.isPending()) {
         throw new SettlementGroupException("Settlement group is not open.");
      }
   }

   @Override
   public Date getActualSettlementTime() {
      return this.actualSettlementTime;
   }

   @Override
   public Date getExpectedSettlementTime() {
      return this.expectedSettlementTime;
   }

   @Override
   public MerchantAccount getMerchantAccount() {
      return this.merchantAccount;
   }

   // Counts the updates that moved the group from OPEN to PENDING_SETTLED.
   @Override
   public int getNumberOfCloseAttempts() {
      List<SettlementGroupUpdate> updates = this.getUpdates();
      int count = 0;
      if (updates != null && !updates.isEmpty()) {
         Iterator<SettlementGroupUpdate> iterator = updates.iterator();

         int incremented;
         while(true) {
            if (!iterator.hasNext()) {
               return count;
            }

            SettlementGroupUpdate update = iterator.next();
            boolean closeAttempt;
            SettlementGroupStateTransition transition;
            // An update with a null transition, or one that starts anywhere but OPEN, is skipped.
            // Example: transitions OPEN to PENDING_SETTLED, PENDING_SETTLED to OPEN, then OPEN to
            // PENDING_SETTLED give a count of 2. A null or empty list gives 0.
            if ((transition = update.getState()) != null && transition.getFrom() == SettlementGroupState.OPEN) {
               transition = update.getState();
               if ((transition != null ? transition.getTo() : null) == SettlementGroupState.PENDING_SETTLED) {
                  closeAttempt = true;
               } else {
                  closeAttempt = false;
               }
            } else {
               closeAttempt = false;
            }

            if (closeAttempt) {
               // The counter turns negative only after passing Integer.MAX_VALUE, and that case
               // throws rather than returning a wrong total.
               count = incremented = count + 1;
               if (incremented < 0) {
                  throw new ArithmeticException("Count overflow has happened.");
               }
            }
         }
      } else {
         return count;
      }
   }

   @Override
   public Integer getSequenceNumber() {
      return this.sequenceNumber;
   }

   @Override
   public String getSettlementGroupId() {
      return this.settlementGroupId;
   }

   @Override
   public SettlementGroupState getState() {
      return this.state;
   }

   @Override
   public List<SettlementGroupUpdate> getUpdates() {
      return this.updates;
   }

   @Override
   public boolean isLate() {
      boolean due;
      // The labelled block sets due to true only when the group is non-empty, OPEN, has an
      // expected time, and that time is now or already past. Every other path falls through to due
      // = false.
      label40: {
         if (!this.isEmpty() && this.isOpen() && this.getExpectedSettlementTime() != null) {
            // "now" is read from the clock at the time of this call; the calendar only keeps the
            // instant the group was built.
            Date now = new Date();
            if (now.compareTo(this.getExpectedSettlementTime()) >= 0) {
               due = true;
               break label40;
            }
         }

         due = false;
      }

      boolean late;
      // An overdue group counts as late only under GATEWAY_AUTO. An SDK_MANUAL group past its
      // expected time returns false, as does any group in PENDING_SETTLED.
      if (due && this.hasGatewayAutoSettlementScheme()) {
         late = true;
      } else {
         late = false;
      }

      return late;
   }

   @Override
   public String toString() {
      // Kotlin mapOf keeps insertion order, so the fields print in this order. The close-attempt
      // count is computed again on every call by walking the updates.
      return MapsKt.mapOf(new Pair[]{new Pair<>("settlementGroupId", this.getSettlementGroupId()), new Pair<>("actualSettlementTime", this.getActualSettlementTime()), new Pair<>("expectedSettlementTime", this.getExpectedSettlementTime()), new Pair<>("merchantAccount", this.getMerchantAccount()), new Pair<>("sequenceNumber", this.getSequenceNumber()), new Pair<>("state", this.getState()), new Pair<>("updates", this.getUpdates()), new Pair<>("numberOfCloseAttempts", this.getNumberOfCloseAttempts())}).toString();
   }

   /**
    * Copies every value from the given group but swaps in the passed merchant account. Mask bit 4
    * sets the calendar to Calendar.getInstance() at this moment instead of taking the source
    * group's calendar.
    */
   public BaseSettlementGroup(SettlementGroup settlementGroup, MerchantAccount merchantAccount) {
      this(settlementGroup.getActualSettlementTime(), settlementGroup.getSettlementGroupId(), (Calendar)null, settlementGroup.getExpectedSettlementTime(), merchantAccount, settlementGroup.getSequenceNumber(), settlementGroup.getState(), settlementGroup.getUpdates(), 4, (DefaultConstructorMarker)null);
   }

   /**
    * Copies the given group but replaces its expected settlement time and state; it keeps the
    * source's merchant account and updates.
    */
   public BaseSettlementGroup(Date newExpectedSettlementTime, SettlementGroup settlementGroup, SettlementGroupState newState) {
      this(settlementGroup.getActualSettlementTime(), settlementGroup.getSettlementGroupId(), (Calendar)null, newExpectedSettlementTime, settlementGroup.getMerchantAccount(), settlementGroup.getSequenceNumber(), newState, settlementGroup.getUpdates(), 4, (DefaultConstructorMarker)null);
   }

   /**
    * Stores each argument as passed, nulls included. The updates list is kept by reference, not
    * copied.
    */
   public BaseSettlementGroup(Date actualSettlementTime, String settlementGroupId, Calendar calendar, Date expectedSettlementTime, MerchantAccount merchantAccount, Integer sequenceNumber, SettlementGroupState state, List<? extends SettlementGroupUpdate> updates) {
      this.actualSettlementTime = actualSettlementTime;
      this.settlementGroupId = settlementGroupId;
      this.calendar = calendar;
      this.expectedSettlementTime = expectedSettlementTime;
      this.merchantAccount = merchantAccount;
      this.sequenceNumber = sequenceNumber;
      this.state = state;
      this.updates = (List<SettlementGroupUpdate>) updates;
   }

   // Bit 4 of defaultsMask replaces the calendar with Calendar.getInstance().
   public BaseSettlementGroup(Date actualSettlementTime, String settlementGroupId, Calendar calendar, Date expectedSettlementTime, MerchantAccount merchantAccount, Integer sequenceNumber, SettlementGroupState state, List updates, int defaultsMask, DefaultConstructorMarker marker) {
      this(actualSettlementTime, settlementGroupId, (defaultsMask & 4) != 0 ? Calendar.getInstance() : calendar, expectedSettlementTime, merchantAccount, sequenceNumber, state, updates);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Every field is null and the state is UNKNOWN, so the result is empty, never late, and
       * fails determineIsSettleableOrThrow at the scheme check. The calendar is still set to the
       * current instant through mask bit 4.
       */
      public final BaseSettlementGroup emptyGroup() {
         return new BaseSettlementGroup((Date)null, (String)null, (Calendar)null, (Date)null, (MerchantAccount)null, (Integer)null, SettlementGroupState.UNKNOWN, (List)null, 4, (DefaultConstructorMarker)null);
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
