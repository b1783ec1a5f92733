package com.valvonix.sdk.core.enums;

/**
 * Card and address each report their own complete or incomplete state.
 */
public enum KeyedEntryContainerEvent {
    /** Card data has been fully entered. */
    CARD_COMPLETE,
    /** Partial card data has been entered. */
    CARD_INCOMPLETE,
    /** Address information has been completely entered. */
    ADDRESS_COMPLETE,
    /** Partial address information has been entered. */
    ADDRESS_INCOMPLETE
}
