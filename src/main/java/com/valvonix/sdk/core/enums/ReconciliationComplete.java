/*
 * Final reconciliation state, holding the transaction records split into those that succeeded and
 * those that failed; both lists are fixed at construction and returned exactly as stored.
 */
package com.valvonix.sdk.core.enums;

import com.valvonix.sdk.core.TransactionRecord;

import java.util.List;

public final class ReconciliationComplete extends ReconciliationState {

    private final List<TransactionRecord> failed;

    private final List<TransactionRecord> successful;

    /**
     * The wildcard lists are cast, not copied, so both getters return the caller's own list
     * objects and later changes to those lists show through.
     */
    public ReconciliationComplete(List<? extends TransactionRecord> successful, List<? extends TransactionRecord> failed) {
        super(null);
        this.successful = (List<TransactionRecord>) successful;
        this.failed = (List<TransactionRecord>) failed;
    }

    public final List<TransactionRecord> getFailed() {
        return this.failed;
    }

    public final List<TransactionRecord> getSuccessful() {
        return this.successful;
    }
}
