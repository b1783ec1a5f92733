/*
 * Fine-grained transaction states that combine phase, card input method (keyed, swipe, dip, tap,
 * quick chip) and outcome. Each maps to the coarser public TransactionState that
 * getExternalTransactionState returns. The mapping is many-to-one, so the internal state cannot be
 * recovered from the public one. For example, COMPLETED_DIP_APPROVED and COMPLETED_TAP_CANCELED
 * both give COMPLETED.
 */
package com.valvonix.sdk.internal.enums;

import com.valvonix.sdk.core.enums.TransactionState;

public enum InternalTransactionState {
    UNKNOWN(TransactionState.UNKNOWN),
    PENDING_CARD_INPUT(TransactionState.PENDING_CARD_INPUT),
    /**
     * Adjustment states differ only by input method, with keyed input split into encrypted and
     * unencrypted. All six map to PENDING_ADJUSTMENT.
     */
    PENDING_ADJUSTMENT_KEYED_ENCRYPTED(TransactionState.PENDING_ADJUSTMENT),
    PENDING_ADJUSTMENT_KEYED_UNENCRYPTED(TransactionState.PENDING_ADJUSTMENT),
    PENDING_ADJUSTMENT_SWIPE(TransactionState.PENDING_ADJUSTMENT),
    PENDING_ADJUSTMENT_DIP(TransactionState.PENDING_ADJUSTMENT),
    PENDING_ADJUSTMENT_TAP(TransactionState.PENDING_ADJUSTMENT),
    PENDING_ADJUSTMENT_QUICK_CHIP(TransactionState.PENDING_ADJUSTMENT),
    /**
     * Same six-way split as the adjustment states, all mapping to PENDING_PROCESS_OPTION.
     */
    PENDING_PROCESS_OPTION_KEYED_ENCRYPTED(TransactionState.PENDING_PROCESS_OPTION),
    PENDING_PROCESS_OPTION_KEYED_UNENCRYPTED(TransactionState.PENDING_PROCESS_OPTION),
    PENDING_PROCESS_OPTION_SWIPE(TransactionState.PENDING_PROCESS_OPTION),
    PENDING_PROCESS_OPTION_DIP(TransactionState.PENDING_PROCESS_OPTION),
    PENDING_PROCESS_OPTION_TAP(TransactionState.PENDING_PROCESS_OPTION),
    PENDING_PROCESS_OPTION_QUICK_CHIP(TransactionState.PENDING_PROCESS_OPTION),
    PROCESSING_KEYED(TransactionState.PROCESSING),
    PROCESSING_SWIPE(TransactionState.PROCESSING),
    PROCESSING_DIP(TransactionState.PROCESSING),
    /**
     * PROCESSING_DECLINED is named by outcome rather than by input method, yet it still maps to
     * PROCESSING, as do CONFIRMING_DIP and CONFIRMING_TAP below.
     */
    PROCESSING_DECLINED(TransactionState.PROCESSING),
    PROCESSING_TAP(TransactionState.PROCESSING),
    PROCESSING_QUICK_CHIP(TransactionState.PROCESSING),
    CONFIRMING_DIP(TransactionState.PROCESSING),
    CONFIRMING_TAP(TransactionState.PROCESSING),
    /**
     * The CVM states have a single keyed entry with no encrypted or unencrypted split, plus swipe,
     * dip, tap and quick chip; all map to PENDING_CVM.
     */
    PENDING_CVM_KEYED(TransactionState.PENDING_CVM),
    PENDING_CVM_SWIPE(TransactionState.PENDING_CVM),
    PENDING_CVM_DIP(TransactionState.PENDING_CVM),
    PENDING_CVM_TAP(TransactionState.PENDING_CVM),
    PENDING_CVM_QUICK_CHIP(TransactionState.PENDING_CVM),
    /**
     * Each input method has approved, declined, errored and canceled completions. Dip alone adds
     * COMPLETED_DIP_TERMINAL_DECLINED, and COMPLETED_GENERAL_ERRORED names no input method. All of
     * them map to COMPLETED.
     */
    COMPLETED_KEYED_APPROVED(TransactionState.COMPLETED),
    COMPLETED_KEYED_DECLINED(TransactionState.COMPLETED),
    COMPLETED_KEYED_ERRORED(TransactionState.COMPLETED),
    COMPLETED_KEYED_CANCELED(TransactionState.COMPLETED),
    COMPLETED_SWIPE_APPROVED(TransactionState.COMPLETED),
    COMPLETED_SWIPE_DECLINED(TransactionState.COMPLETED),
    COMPLETED_SWIPE_ERRORED(TransactionState.COMPLETED),
    COMPLETED_SWIPE_CANCELED(TransactionState.COMPLETED),
    COMPLETED_DIP_APPROVED(TransactionState.COMPLETED),
    COMPLETED_DIP_DECLINED(TransactionState.COMPLETED),
    COMPLETED_DIP_TERMINAL_DECLINED(TransactionState.COMPLETED),
    COMPLETED_DIP_ERRORED(TransactionState.COMPLETED),
    COMPLETED_DIP_CANCELED(TransactionState.COMPLETED),
    COMPLETED_TAP_APPROVED(TransactionState.COMPLETED),
    COMPLETED_TAP_DECLINED(TransactionState.COMPLETED),
    COMPLETED_TAP_ERRORED(TransactionState.COMPLETED),
    COMPLETED_TAP_CANCELED(TransactionState.COMPLETED),
    COMPLETED_QUICK_CHIP_APPROVED(TransactionState.COMPLETED),
    COMPLETED_QUICK_CHIP_DECLINED(TransactionState.COMPLETED),
    COMPLETED_QUICK_CHIP_ERRORED(TransactionState.COMPLETED),
    COMPLETED_QUICK_CHIP_CANCELED(TransactionState.COMPLETED),
    COMPLETED_GENERAL_ERRORED(TransactionState.COMPLETED),
    /**
     * Only keyed and swipe have a deferred state in this enum, and both map to DEFERRED.
     */
    DEFERRED_KEYED(TransactionState.DEFERRED),
    DEFERRED_SWIPE(TransactionState.DEFERRED);
    
    /**
     * Fixed per constant at construction; each entry here passes a non-null TransactionState.
     */
    private final TransactionState externalTransactionState;

    InternalTransactionState(TransactionState externalTransactionState) {
        this.externalTransactionState = externalTransactionState;
    }

    public final TransactionState getExternalTransactionState() {
        return this.externalTransactionState;
    }
}
