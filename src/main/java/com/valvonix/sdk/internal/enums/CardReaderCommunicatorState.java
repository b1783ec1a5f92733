/*
 * States of a card reader communicator, with predicates that group them by connection and by
 * session mode. UNKNOWN and IDLE fall in neither mode and count as not connected.
 */
package com.valvonix.sdk.internal.enums;

public enum CardReaderCommunicatorState {
    UNKNOWN,
    IDLE,
    IDLE_UTILITIES,
    CONNECTING_UTILITIES,
    CONNECTED_UTILITIES,
    LOCKED_UTILITIES,
    IDLE_TRANSACTION,
    CONNECTING_TRANSACTION,
    CONNECTED_TRANSACTION;

    /**
     * True only for CONNECTED_UTILITIES and CONNECTED_TRANSACTION, so LOCKED_UTILITIES counts as
     * not connected.
     */
    public final boolean isConnected() {
        switch (this) {
            case CONNECTED_TRANSACTION:
            case CONNECTED_UTILITIES:
                return true;
            default:
                return false;
        }
    }

    public final boolean isInTransactionMode() {
        switch (this) {
            case IDLE_TRANSACTION:
            case CONNECTING_TRANSACTION:
            case CONNECTED_TRANSACTION:
                return true;
            default:
                return false;
        }
    }

    /**
     * LOCKED_UTILITIES counts as utilities mode even though isConnected returns false for it.
     */
    public final boolean isInUtilitiesMode() {
        switch (this) {
            case IDLE_UTILITIES:
            case CONNECTING_UTILITIES:
            case CONNECTED_UTILITIES:
            case LOCKED_UTILITIES:
                return true;
            default:
                return false;
        }
    }
}
