/*
 * Display categories for a batch row, including tip-adjustment pending and error states.
 */
package app.batch.tip;

public enum CurrentBatchTransactionType {
    DEBIT_SALE,
    REFUND,
    SALE_WITH_TIP,
    SALE_WITH_NO_TIP,
    SALE_WITH_TIP_PENDING,
    SALE_WITH_TIP_ERRORED,
    UNKNOWN,
}
