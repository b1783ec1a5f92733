package com.valvonix.sdk.printing.core.enums

/**
 * How the transaction was paid.
 */
enum class TransactionMethod {
    CARD,
    CASH
}
