/*
 * Bridges a success/error callback to a Boolean continuation. Success resumes it with true, and
 * failure resumes it with a GeneralError.
 */
package com.valvonix.sdk.internal.base

import com.valvonix.sdk.common.GeneralError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal  class FetchCallback(private val cont: Continuation<Boolean>) : (Boolean, GeneralError?) -> Unit {
    override fun invoke(success: Boolean, error: GeneralError?) {
        if(success){
            cont.resume(true)
        } else{
            // A null error falls back to a generic message and code 1206. Otherwise its own
            // message and code are kept.
            cont.resumeWithException(
                GeneralError(
                error?.message ?: "Merchant account error.",
                error?.code ?: 1206
            ))
        }
    }
}
