package com.valvonix.sdk.printing.core.enums

/**
 * The medium used to connect to a printer.
 */
enum class PrinterConnectionType {
    BLUETOOTH,
    INTEGRATED,
    USB
}
