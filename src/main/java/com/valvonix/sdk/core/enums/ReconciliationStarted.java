/*
 * Reconciliation state for the start of a run, carrying the transaction records still pending.
 */
package com.valvonix.sdk.core.enums;

import com.valvonix.sdk.core.TransactionRecord;

import java.util.List;

public final class ReconciliationStarted extends ReconciliationState {

    private final List<TransactionRecord> pendingTransactions;

    /**
     * The cast keeps the caller's list object rather than copying it, so getPendingTransactions
     * returns that same list.
     */
    public ReconciliationStarted(List<? extends TransactionRecord> pendingTransactions) {
        super(null);
        this.pendingTransactions = (List<TransactionRecord>) pendingTransactions;
    }

    public final List<TransactionRecord> getPendingTransactions() {
        return this.pendingTransactions;
    }
}
