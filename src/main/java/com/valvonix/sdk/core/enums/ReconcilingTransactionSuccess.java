/*
 * Reconciliation state reporting one transaction record that reconciled successfully, held
 * immutably for getTransactionRecord.
 */
package com.valvonix.sdk.core.enums;

import com.valvonix.sdk.core.TransactionRecord;

public final class ReconcilingTransactionSuccess extends ReconciliationState {

    private final TransactionRecord transactionRecord;

    /**
     * The record is stored as given; a null argument is not rejected.
     */
    public ReconcilingTransactionSuccess(TransactionRecord transactionRecord) {
        super(null);
        this.transactionRecord = transactionRecord;
    }

    public final TransactionRecord getTransactionRecord() {
        return this.transactionRecord;
    }
}
