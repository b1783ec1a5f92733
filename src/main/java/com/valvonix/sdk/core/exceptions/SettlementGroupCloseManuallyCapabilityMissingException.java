/*
 * Fixed-message GeneralError saying the merchant account cannot close settlement groups manually;
 * it passes the number 1614 via the two-argument constructor.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class SettlementGroupCloseManuallyCapabilityMissingException extends GeneralError {
    public SettlementGroupCloseManuallyCapabilityMissingException() {
        super("Merchant account cannot close settlement groups manually.", 1614);
    }
}
