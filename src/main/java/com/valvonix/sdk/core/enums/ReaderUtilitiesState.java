/*
 * Open or closed state of the reader utilities, with no other values.
 */
package com.valvonix.sdk.core.enums;

public enum ReaderUtilitiesState {
    CLOSED,
    OPEN
}
