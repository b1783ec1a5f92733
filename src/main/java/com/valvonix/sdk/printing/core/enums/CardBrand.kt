package com.valvonix.sdk.printing.core.enums

/**
 * Card brand printed on the receipt.
 */
enum class CardBrand {
    AMERICAN_EXPRESS,
    DISCOVER_CARD,
    MASTERCARD,
    VISA,
    UNKNOWN
}
