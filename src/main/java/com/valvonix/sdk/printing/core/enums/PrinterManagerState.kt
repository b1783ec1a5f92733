package com.valvonix.sdk.printing.core.enums

/**
 * Connection state of a printer: CLOSED → OPENING → OPEN ⇄ IN_USE, then OPEN → CLOSING → CLOSED.
 */
enum class PrinterManagerState {
    CLOSED,
    OPENING,
    OPEN,
    IN_USE,
    CLOSING
}
