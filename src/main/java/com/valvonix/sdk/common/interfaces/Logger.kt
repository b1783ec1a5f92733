/*
 * Contract for a logger that can be switched on and off, accepts pluggable handlers, posts typed
 * events, and offers five severity methods that all take the same tag, message and details.
 */
package com.valvonix.sdk.common.interfaces

/**
 * Logging providing interfaces for logging different types of messages with different level of 'severity'
 */
interface Logger {

    fun isLogging(): Boolean

    fun setLogging(enabled: Boolean)

    fun addLoggerHandler(handler: LoggerHandler)
    fun removeLoggerHandler(handler: LoggerHandler)
    fun postEvent(type: String, data: String?)
    fun i(
        tag: String?,
        message: String? = null,
        details: String? = null
    )

    fun e(
        tag: String?,
        message: String? = null,
        details: String? = null
    )

    fun w(
        tag: String?,
        message: String? = null,
        details: String? = null
    )

    /**
     * Only here does tag default to null, so d() can be called with no arguments; elsewhere a
     * single positional argument binds to tag.
     */
    fun d(
        tag: String? = null,
        message: String? = null,
        details: String? = null
    )

    fun v(
        tag: String?,
        message: String? = null,
        details: String? = null
    )
}
