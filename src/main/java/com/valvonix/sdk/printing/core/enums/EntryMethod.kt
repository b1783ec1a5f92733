package com.valvonix.sdk.printing.core.enums

/**
 * Entry method printed with the EMV details.
 */
enum class EntryMethod {
    CHIP_READ,
    CONTACTLESS,
    KEY_ENTERED,
    MAGNETIC_STRIPE_READ,
    UNKNOWN
}
