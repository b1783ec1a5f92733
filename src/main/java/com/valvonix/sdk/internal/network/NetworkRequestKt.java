/*
 * Turns a Throwable from a failed network call into a message text.
 */
package com.valvonix.sdk.internal.network;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class NetworkRequestKt {
    public static final String getMessage(Throwable throwable) {
        String message;
        // A failure to verify the SSL peer gets a fixed coded message instead of the exception's
        // own text.
        if (throwable instanceof SSLPeerUnverifiedException) {
            message = "Communications Error: -999";
        } else {
            String throwableMessage = throwable.getMessage();
            // A throwable with no message falls back to a generic unavailability text; a null
            // throwable fails here on getMessage.
            if (throwableMessage == null) {
                message = "Service or network unavailable.";
            } else {
                message = throwableMessage;
            }
        }
        return message;
    }
}
