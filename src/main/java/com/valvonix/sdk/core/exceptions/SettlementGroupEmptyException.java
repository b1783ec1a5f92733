/*
 * Fixed-message GeneralError reporting an empty settlement group, constructed without arguments.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class SettlementGroupEmptyException extends GeneralError {
    public SettlementGroupEmptyException() {
        super("Settlement group is empty.", 0, 2, null);
    }
}
