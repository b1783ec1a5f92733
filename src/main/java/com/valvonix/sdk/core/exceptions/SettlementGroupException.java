/*
 * GeneralError for a settlement group close failure; a null message becomes "Settlement group
 * failed to close."
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class SettlementGroupException extends GeneralError {
    public SettlementGroupException(String message) {
        super(message == null ? "Settlement group failed to close." : message, 0, 2, null);
    }
}
