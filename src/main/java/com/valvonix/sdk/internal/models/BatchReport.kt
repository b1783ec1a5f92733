/*
 * Gives the shape of a batch report built from a settlement group and its response, though the
 * factory only logs its inputs and returns a plain report.
 */
package com.valvonix.sdk.internal.models

import android.os.Build
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.SettlementGroupResponse
import com.valvonix.sdk.printing.core.HTMLReceipt

class BatchReport {
    fun receipt(): HTMLReceipt {
        // The receipt carries empty HTML and no images, whatever inputs built the report.
        return HTMLReceipt(html = "", imageMap = mapOf())
    }

    companion object {
        fun fromSettlementGroupResponse(
            settlementGroup: SettlementGroup,
            response: SettlementGroupResponse,
            terminalSN: String = Build.SERIAL
        ): BatchReport {
            Logger.d("called fromSettlementGroupResponse (settlementGroup=$settlementGroup, response=$response, terminalSN=$terminalSN)")
            return BatchReport()
        }
    }
}
