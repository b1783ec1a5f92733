/*
 * Declares how a log session is started with device details and a session id, and how it is
 * stopped.
 */
package com.valvonix.sdk.core.interfaces

import android.content.Context

import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.internal.interfaces.LogCollectorFactory
import com.valvonix.sdk.core.utils.LoggerHandler

import java.util.UUID

interface LogSessionManager {

    /**
     * The loggerFactory parameter has a default but comes before sessionId, so callers who skip it
     * must pass sessionId as a named argument.
     */
    fun startLogSession(context: Context, deviceInfo: DeviceInfo, loggerFactory: LogCollectorFactory = LoggerHandler.Companion, sessionId: UUID)

    fun stopLogSession(transaction: Transaction? = null, wait: Boolean = true)
}
