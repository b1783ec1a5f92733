/*
 * Events reported during PIN entry: a character added, the entry cleared, or a timeout.
 */
package com.valvonix.sdk.core.enums;

public enum PinEntryEvent {
    PIN_CHARACTER_ADDED,
    PIN_CLEARED,
    TIME_OUT
}
