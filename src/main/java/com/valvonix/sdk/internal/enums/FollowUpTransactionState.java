/*
 * Internal follow-up transaction states, each mapped to a public TransactionState that
 * getExternalState returns.
 */
package com.valvonix.sdk.internal.enums;

import com.valvonix.sdk.core.enums.TransactionState;

public enum FollowUpTransactionState {
    UNKNOWN(TransactionState.UNKNOWN),
    PENDING_ADJUSTMENT(TransactionState.PENDING_ADJUSTMENT),
    PENDING_PROCESS_OPTION(TransactionState.PENDING_PROCESS_OPTION),
    PROCESSING(TransactionState.PROCESSING),
    /**
     * The three completed variants all collapse to TransactionState.COMPLETED, so the public state
     * alone cannot tell success, error and cancel apart. For example,
     * COMPLETED_CANCELED.getExternalState() returns COMPLETED.
     */
    COMPLETED_SUCCESS(TransactionState.COMPLETED),
    COMPLETED_ERRORED(TransactionState.COMPLETED),
    COMPLETED_CANCELED(TransactionState.COMPLETED);
    
    private final TransactionState externalState;

    FollowUpTransactionState(TransactionState externalState) {
        this.externalState = externalState;
    }

    public final TransactionState getExternalState() {
        return this.externalState;
    }
}
