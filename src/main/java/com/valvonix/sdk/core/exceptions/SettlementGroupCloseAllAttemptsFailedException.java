/*
 * Fixed-message GeneralError reporting that every automatic attempt to close a settlement group
 * failed and a manual close should be tried.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class SettlementGroupCloseAllAttemptsFailedException extends GeneralError {
    public SettlementGroupCloseAllAttemptsFailedException() {
        super("All attempts to auto close settlement group failed, please try closing manually.", 0, 2, null);
    }
}
