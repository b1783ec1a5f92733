/*
 * Declares the suspending network calls the core relies on: URL reachability checks, file
 * download, merchant account validation and association, terminal capability lookup, settlement
 * group queries and updates, and card reader lookup and registration.
 */
package com.valvonix.sdk.core.internal.interfaces

import android.content.Context
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.enums.DeviceModel
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.SettlementGroupResponse
import com.valvonix.sdk.core.TerminalCapabilities
import com.valvonix.sdk.core.enums.SettlementGroupState
import java.io.File
import java.net.URL
import kotlinx.coroutines.Deferred

internal interface NetworkRequest {

    /**
     * This is not a suspend function; it returns Deferred results that the caller must await, each
     * a Triple of a reachability flag, a String and an optional Exception.
     */
    fun checkUrlAccessibility(urls: Set<String>): Set<Deferred<Triple<Boolean, String, Exception?>>>
    suspend fun downloadFile(fileUrl: URL, destinationFile: File)
    /**
     * May yield null instead of an account, so callers must handle a failed validation without an
     * exception; context is optional.
     */
    suspend fun validateMerchantAccount(hostnameTld: String, apiToken: String, context: Context? = null, deviceApp: String): MerchantAccount?
    @Throws(GeneralError::class)
    suspend fun associateMerchantAccount(account: MerchantAccount, deviceModel: DeviceModel, deviceSerialNumber: String?): MerchantAccount
    /**
     * Throws annotations only declare checked exceptions for Java callers; Kotlin callers are not
     * forced to catch these failures, so they can propagate out of the coroutine.
     */
    @Throws(IllegalAccessException::class)
    suspend fun fetchTerminalCapabilities(context: Context, deviceInfo: DeviceInfo?, account: MerchantAccount): TerminalCapabilities
    suspend fun fetchOpenSettlementGroups(account: MerchantAccount): List<SettlementGroup>
    suspend fun fetchSettlementGroups(account: MerchantAccount, states: List<SettlementGroupState>): List<SettlementGroup>
    suspend fun fetchSettlementGroupResponse(account: MerchantAccount, id: String): SettlementGroupResponse
    suspend fun fetchSettlementGroup(account: MerchantAccount, id: String): SettlementGroup
    suspend fun updateSettlementGroup(account: MerchantAccount, updated: SettlementGroup, state: SettlementGroupState): SettlementGroup

    @Throws(GeneralError::class)
    suspend fun get(cardInfo: CardReaderInfo, account: MerchantAccount): CardReaderInfo?

    @Throws(GeneralError::class)
    suspend fun create(cardInfo: CardReaderInfo, account: MerchantAccount): CardReaderInfo
}
