package com.valvonix.sdk.core.internal

/**
 * Carries a scoped log entry whose string form is only its message.
 */
data class ScopedLog(val id: String?, val message: String?, val scope: String) {
    override fun toString(): String {
        return message ?: ""
    }
}
