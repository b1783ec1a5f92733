/*
 * Actions a transaction may allow: refunds with or without card input or with caution, a void, an
 * adjustment, or a capture.
 */
package com.valvonix.sdk.core.enums;

public enum TransactionCapability {
    TRANSACTION_CAN_BE_REFUNDED_WITH_CARD_INPUT,
    TRANSACTION_CAN_BE_REFUNDED_WITHOUT_CARD_INPUT,
    TRANSACTION_CAN_BE_REFUNDED_WITH_CAUTION,
    TRANSACTION_CAN_BE_VOIDED,
    TRANSACTION_CAN_BE_ADJUSTED,
    TRANSACTION_CAN_BE_CAPTURED
}
