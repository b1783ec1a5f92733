/*
 * Turns reader connection status callbacks into the outcome of one suspended connect wait.
 * onConnected resumes the wait, onError fails it with code 1503, and onDisconnected only logs.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class BaseIngenicoDeviceStatusHandler(
    private val continuation: Continuation<Unit>,
    private val logger: Logger,
) : DeviceStatusHandler {

    override fun onError(error: String?) {
        logger.d("called DeviceStatusHandler.onError(): error=$error")
        // A continuation throws IllegalStateException when resumed a second time, so an error that
        // arrives after onConnected or after an earlier error is dropped here.
        try {
            continuation.resumeWithException(
                GeneralError(error ?: "Reader fatal error.", 1503)
            )
        } catch (ex: IllegalStateException) {
            // continuation was already resumed
        }
    }

    override fun onConnected() {
        logger.d("called DeviceStatusHandler.onConnected()")
        try {
            // If the wait has already ended, the connect is only logged.
            continuation.resume(Unit)
        } catch (ex: IllegalStateException) {
            logger.e("card reader connected but transaction was closed before waiting for card reader to connect fully")
        }
    }

    override fun onDisconnected() {
        logger.d("called DeviceStatusHandler.onDisconnected()")
    }
}
