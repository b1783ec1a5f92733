/*
 * Fixed-message GeneralError reporting that the merchant account id or API key is null.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class MerchantAccountInfoMissingException extends GeneralError {
    public MerchantAccountInfoMissingException() {
        super("merchantAccountId or apiKey is null", 0, 2, null);
    }
}
