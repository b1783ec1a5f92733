/*
 * Declares suspend operations that report which device, merchant account and transaction
 * capabilities apply, each returned as a list, so callers must invoke them from a coroutine.
 */
package com.valvonix.sdk.core

import android.content.Context

import com.valvonix.sdk.core.enums.DeviceCapability
import com.valvonix.sdk.core.enums.MerchantAccountCapability
import com.valvonix.sdk.core.enums.TransactionCapability

interface CapabilityEngine {
    suspend fun determineDeviceCapabilities(): List<DeviceCapability>
    /**
     * Because activityContext has a default but comes first, a call that passes only the account
     * must name the merchantAccount argument.
     */
    suspend fun determineMerchantAccountCapabilities(
        activityContext: Context? = null,
        merchantAccount: MerchantAccount
    ): List<MerchantAccountCapability>
    suspend fun determineTransactionCapabilities(transaction: TransactionRecord): List<TransactionCapability>
}
