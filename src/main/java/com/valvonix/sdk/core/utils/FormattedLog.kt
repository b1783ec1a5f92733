/*
 * Holds one log entry's four fields under fixed JSON names. LoggerHandler serializes it to build
 * each stored line, and @Keep stops shrinking from removing or renaming it.
 */
package com.valvonix.sdk.core.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class FormattedLog(
    @SerializedName("logLevel") val logLevel: String,
    @SerializedName("message") val message: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("threadId") val threadId: String,
)
