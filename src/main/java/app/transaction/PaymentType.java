/*
 * Fixed set of four payment kinds, one of them UNKNOWN.
 */
package app.transaction;

public enum PaymentType {
    CASH,
    CREDIT,
    DEBIT,
    UNKNOWN
}
