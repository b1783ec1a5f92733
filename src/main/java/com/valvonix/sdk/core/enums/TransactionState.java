/*
 * Stages a transaction can be in, such as awaiting card input, processing, completed or deferred,
 * plus UNKNOWN.
 */
package com.valvonix.sdk.core.enums;

public enum TransactionState {
    UNKNOWN,
    PENDING_SURCHARGE_CONFIRMATION,
    PENDING_CARD_INPUT,
    PENDING_PROCESS_OPTION,
    PROCESSING,
    PENDING_CARD_REMOVAL,
    COMPLETED,
    DEFERRED,
    PENDING_CVM,
    PENDING_ADJUSTMENT
}
