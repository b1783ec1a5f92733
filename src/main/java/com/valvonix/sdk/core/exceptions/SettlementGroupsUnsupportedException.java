/*
 * GeneralError for unsupported settlement groups, built either with a given message or with a
 * default one.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettlementGroupsUnsupportedException extends GeneralError {
    public SettlementGroupsUnsupportedException() {
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    /**
     * A null message passed here is not replaced by the default.
     */
    public SettlementGroupsUnsupportedException(String message) {
        super(message, 0, 2, null);
    }

    /**
     * Bit 1 of mask picks the default: the no-argument constructor passes mask 1, so 1 & 1 gives
     * "Settlement groups not supported."; mask 0 keeps the given message.
     */
    public /* synthetic */ SettlementGroupsUnsupportedException(String message, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "Settlement groups not supported." : message);
    }
}
