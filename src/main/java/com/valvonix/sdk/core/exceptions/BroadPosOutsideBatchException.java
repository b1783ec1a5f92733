/*
 * GeneralError with a fixed message saying an externally created batch was closed but its batch
 * and transactions will not appear.
 */
package com.valvonix.sdk.core.exceptions;

import com.valvonix.sdk.common.GeneralError;

public final class BroadPosOutsideBatchException extends GeneralError {
    public BroadPosOutsideBatchException() {
        super("BroadPOS has a batch that was not created through SwipeSimple. Batch was closed through BroadPOS but batch / transactions will not show up in SwipeSimple.", 0, 2, null);
    }
}
