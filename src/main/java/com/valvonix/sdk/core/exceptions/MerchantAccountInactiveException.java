/*
 * Fixed-message GeneralError for an inactive merchant account; unlike most of its neighbours it
 * passes the number 1209 through the two-argument constructor.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class MerchantAccountInactiveException extends GeneralError {
    public MerchantAccountInactiveException() {
        super("Merchant account is inactive.", 1209);
    }
}
