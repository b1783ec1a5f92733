package app.valvonix.lock;

import com.valvonix.sdk.common.GeneralError;

/**
 * Turns the SDK's GeneralError from a completion handler into the Throwable handed to an Rx
 * emitter.
 */
public final class RequestLock {

    // A missing error (a null result without an error) becomes the SDK's unknown-error GeneralError.
    public final Throwable mapError(GeneralError error) {
        if (error != null) {
            return error;
        }
        return new GeneralError();
    }
}
