/*
 * Keeps one boolean setting, whether to print a batch report, in a private SharedPreferences file.
 * Reads return false until a value has been set, and every access is logged through the injected
 * logger, which defaults to the SDK logger.
 */
package com.valvonix.sdk.core.internal.base

import android.content.Context
import android.content.SharedPreferences
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.interfaces.PreferenceStore

internal class BasePreferenceStore(context: Context, private val logger: Logger = com.valvonix.sdk.common.Logger) : PreferenceStore {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        "com.valvonix.sdk.valvoNixSdkPreferences",
        Context.MODE_PRIVATE
    )

    override fun getPrintBatchReport(): Boolean {
        logger.v("called getPrintBatchReport")
        val printBatchReport = sharedPreferences.getBoolean("printBatchReport", false)
        logger.v("completed getPrintBatchReport: printBatchReport=$printBatchReport")
        return printBatchReport
    }

    override fun setPrintBatchReport(printBatchReport: Boolean) {
        logger.v("called setPrintBatchReport: printBatchReport=$printBatchReport")
        val editor = sharedPreferences.edit()
        editor.putBoolean("printBatchReport", printBatchReport)
        logger.v("completed setPrintBatchReport: printBatchReport=$printBatchReport")
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later get sees the new value.
        editor.apply()
    }
}
