/*
 * Contract for a log recorder with a mutable scope, start and stop recording, and intake of typed
 * events.
 */
package com.valvonix.sdk.common.interfaces

interface LogCollector {

    var scope: String

    fun startRecording()

    fun stopRecording(uploadLogs: Boolean = true)

    fun onEvent(type: String?, data: String)

    fun updateScope(scope: String)

}
