package com.valvonix.sdk.printing.core.enums

/**
 * Result printed on the receipt.
 */
enum class TransactionResult {
    APPROVED,
    DECLINED,
    ERRORED,
    SETTLED,
    VOIDED,
    UNKNOWN
}
