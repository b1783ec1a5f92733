/*
 * Ranks event outcomes by priority: a state change (2) outranks no change (1), which outranks
 * invalid (0) and unknown (-1).
 */
package com.valvonix.sdk.internal.enums;

public enum TransactionEventResult {
    UNKNOWN(-1),
    VALID_STATE_CHANGE(2),
    VALID_NO_CHANGE(1),
    INVALID(0);

    private final int priority;

    private TransactionEventResult(int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }
}
