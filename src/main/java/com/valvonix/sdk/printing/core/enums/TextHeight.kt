package com.valvonix.sdk.printing.core.enums

/**
 * Text size of a receipt line. value is written into the receipt HTML and read back with valueOf.
 */
enum class TextHeight(val value: String) {
    EXTRA_SMALL("EXTRA_SMALL"),
    SMALL("SMALL"),
    MEDIUM("MEDIUM"),
    LARGE("LARGE"),
    EXTRA_LARGE("EXTRA_LARGE")
}
