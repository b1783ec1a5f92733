/*
 * Kinds of follow-up action on an existing transaction: void, refund or capture.
 */
package com.valvonix.sdk.internal.enums;

public enum FollowUpTransactionType {
    VOID,
    REFUND,
    CAPTURE
}
