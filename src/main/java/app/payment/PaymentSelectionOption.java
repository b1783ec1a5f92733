/*
 * Every payment choice a user can make, including variants with and without automatic adjustment.
 * Two helpers group the cash and credit variants.
 */
package app.payment;

import kotlin.collections.CollectionsKt;

public enum PaymentSelectionOption {
    AUTH_ONLY,
    CASH_PAYMENT,
    CASH_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT,
    CASH_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT,
    CREDIT_PAYMENT,
    CREDIT_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT,
    CREDIT_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT,
    DEBIT_PAYMENT,
    CARD_ON_FILE_PAYMENT,
    CARD_ON_FILE_PENDING_ADJUSTMENT_SELECTION,
    CARD_ON_FILE_WITH_AUTOMATIC_ADJUSTMENT,
    CARD_ON_FILE_SKIP_AUTOMATIC_ADJUSTMENT;

    /**
     * True for the three cash options whatever their adjustment handling; a new list is built on
     * each call.
     */
    public final boolean isCashPayment() {
        return CollectionsKt.listOf(new PaymentSelectionOption[]{CASH_PAYMENT, CASH_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT, CASH_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT}).contains(this);
    }

    /**
     * The same test for the three credit options. DEBIT_PAYMENT, AUTH_ONLY and the card-on-file
     * options belong to neither group.
     */
    public final boolean isCreditPayment() {
        return CollectionsKt.listOf(new PaymentSelectionOption[]{CREDIT_PAYMENT, CREDIT_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT, CREDIT_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT}).contains(this);
    }
}
