/*
 * Bridges one reader callback to one suspended coroutine. Progress events are logged and passed to
 * an optional listener. The response is turned into a CommandResult, which resumes the
 * continuation with either a value or an exception.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.common.Logger as ValvoNixLogger
import com.valvonix.sdk.core.internal.models.Failure
import com.valvonix.sdk.core.internal.models.Success
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.CommandResult
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler
import com.valnetia.roamreaderunifiedapi.constants.Parameter
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass

internal class BaseDeviceResponseHandler<T : CommandResult>(
    private val continuation: Continuation<T>,
    private val logger: Logger = ValvoNixLogger,
    private val resultType: KClass<T>,
    private val onProgressEvent: ((progressMessage: ProgressMessage, additionalMessage: String?) -> Unit)? = null
) : DeviceResponseHandler {

    /**
     * Progress may fire any number of times before onResponse; only onResponse resumes the
     * continuation.
     */
    override fun onProgress(message: ProgressMessage, additionalMessage: String?) {
        logger.d("called DeviceResponseHandler.onProgress:message=$message, additionalMessage=$additionalMessage")
        onProgressEvent?.invoke(message, additionalMessage)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(data: MutableMap<Parameter, Any>?) {
        logger.d("called BaseDeviceResponseHandler.onResponse: data=$data")

        val commandResult = CommandResult.Companion.getCommandResultFrom(data)

        logger.d("commandResult=$commandResult")

        // A value is returned only when the result has the expected class and carries a Success. A
        // Failure resumes with its error whatever the class. Anything else, such as a Success of
        // another result type, becomes GeneralError 1512.
        if (resultType.isInstance(commandResult) && commandResult.result is Success<*>) {
            continuation.resume(commandResult as T)
        } else if (commandResult.result is Failure<*>) {
            continuation.resumeWithException((commandResult.result as Failure<*>).error)
        } else {
            logger.e("Unexpected result from reader:result=$commandResult")
            continuation.resumeWithException(
                GeneralError(
                    "Unexpected response from reader.",
                    1512
                )
            )
        }
    }
}
