/*
 * The two session kinds a card reader communicator runs: utilities or transaction.
 */
package com.valvonix.sdk.internal.enums;

public enum CardReaderCommunicatorSessionType {
    UTILITIES,
    TRANSACTION
}
