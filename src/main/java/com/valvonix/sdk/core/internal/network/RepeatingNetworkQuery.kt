/*
 * Started by run, which reports a Boolean to completion; response and error are nullable, but
 * defaultError never is.
 */
package com.valvonix.sdk.core.internal.network

import com.valvonix.sdk.common.GeneralError

interface RepeatingNetworkQuery<T> {
    fun run(completion: (Boolean) -> Unit)

    val response: T?

    val error: GeneralError?

    val defaultError: GeneralError
}
