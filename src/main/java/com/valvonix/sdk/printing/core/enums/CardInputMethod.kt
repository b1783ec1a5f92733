package com.valvonix.sdk.printing.core.enums

/**
 * How the card was read.
 */
enum class CardInputMethod {
    DIPPED,
    KEYED,
    SWIPED,
    TAPPED,
    UNKNOWN
}
