package com.valvonix.sdk.printing.core.enums

/**
 * Text style of a receipt line. value is written into the receipt HTML and read back with valueOf.
 */
enum class TextStyle(val value: String) {
    NORMAL("NORMAL"),
    BOLD("BOLD"),
    ITALIC("ITALIC")
}
