/*
 * Kinds of payment button, stored as a PaymentMethodButton's buttonType.
 */
package app.payment;

public enum AdjustmentType {
    CASH,
    NO_ADJUSTMENT,
    DEBIT,
    CREDIT,
    CARD_ON_FILE,
    AUTHORIZE
}
