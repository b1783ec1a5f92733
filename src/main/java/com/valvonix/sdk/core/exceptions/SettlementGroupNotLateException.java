/*
 * Fixed-message GeneralError stating the settlement group is not late and needs no settlement yet.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class SettlementGroupNotLateException extends GeneralError {
    public SettlementGroupNotLateException() {
        super("Settlement group is not late and doesn't need to be settled at this moment.", 0, 2, null);
    }
}
