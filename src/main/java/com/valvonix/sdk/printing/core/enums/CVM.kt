package com.valvonix.sdk.printing.core.enums

/**
 * Cardholder verification method printed on the receipt.
 */
enum class CVM {
    PIN,
    SIGNATURE
}
