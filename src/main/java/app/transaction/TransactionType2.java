/*
 * Transaction kinds: authorization, refund, sale and UNKNOWN.
 */
package app.transaction;

public enum TransactionType2 {
    AUTHORIZATION,
    REFUND,
    SALE,
    UNKNOWN
}
