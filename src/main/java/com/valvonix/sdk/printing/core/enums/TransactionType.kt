package com.valvonix.sdk.printing.core.enums

/**
 * Transaction type printed on the receipt.
 */
enum class TransactionType {
    AUTHORIZATION,
    REFUND,
    SALE,
    UNKNOWN
}
