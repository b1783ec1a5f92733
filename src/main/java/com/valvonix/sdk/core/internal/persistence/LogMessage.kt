/*
 * Timestamped log entry; body-declared id starts at zero and skips equality.
 */
package com.valvonix.sdk.core.internal.persistence

import java.util.Date

internal data class LogMessage(
    val date: Date,
    val scope: String,
    val subject: String,
    val message: String
) {
    var id: Int = 0
}
