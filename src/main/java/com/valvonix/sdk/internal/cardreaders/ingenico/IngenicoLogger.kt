/*
 * Adapts the reader library's LoggerInterface to the SDK logger by forwarding debug, info and
 * error calls.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.common.interfaces.Logger as SdkLogger
import com.valnetia.roamreaderunifiedapi.LoggerInterface

class IngenicoLogger(val logger: SdkLogger = Logger): LoggerInterface {

    override fun d(tag: String?, message: String?) {
        // Arguments go out as (message, tag), the reverse of the incoming (tag, message) order.
        logger.d(message, tag)
    }

    override fun i(tag: String?, message: String?) {
        logger.i(message, tag)
    }

    override fun e(tag: String?, message: String?) {
        logger.e(message, tag)
    }
}
