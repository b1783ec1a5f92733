/*
 * GeneralError subtype stating the merchant account cannot process; the caller provides the
 * specific message.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class MerchantAccountCannotProcessException extends GeneralError {
    public MerchantAccountCannotProcessException(String message) {
        super(message, 0, 2, null);
    }
}
