/*
 * Declares the Retrofit endpoints for transactions, signatures, settlement groups, RPC amounts,
 * terminal verifications, merchant accounts and card readers. Calls send the key in X-Api-Key.
 * Transaction, settlement-group and RPC calls also send the merchant in the X-Merchant-Account-Id
 * header, while merchant-account calls put that id in the path. The four transaction write and
 * fetch calls return Call for enqueue-based callers such as FetchTransactionRecordNetworkQuery.
 * The rest are suspend functions returning Response, so callers inspect the status and body
 * themselves.
 */
package com.valvonix.sdk.core.internal.network

import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.SettlementGroupResponse
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.ApiTransactionState
import com.valvonix.sdk.core.enums.ApplicationName
import com.valvonix.sdk.core.internal.base.BaseThrowawayGatewayMerchantAccount
import com.valvonix.sdk.core.internal.network.models.BaseRPCBody
import com.valvonix.sdk.core.internal.network.models.SettlementGroupData
import com.valvonix.sdk.core.internal.network.models.TerminalCapabilitiesData
import com.valvonix.sdk.core.internal.network.models.TransactionRecordsData

import retrofit2.Call
import retrofit2.Response

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ValvoNixApiV2 {

    /**
     * The expand query is fixed in the path template. Because encoded is false, Retrofit
     * percent-encodes chargeId, so characters such as a slash stay inside the one path segment.
     */
    @GET(value = "/transactions/{chargeId}?expand=card")
    @Headers("Content-Type: application/json")
    fun fetchTransactionRecord(
        @Header("X-Api-Key") apiKey: String,
        @Header("X-Merchant-Account-Id") merchantAccountId: String,
        @Path(value = "chargeId", encoded = false) chargeId: String
    ): Call<TransactionRecord>

    /**
     * Uses the same URL and expand as the fetch call, but sends a caller-built raw RequestBody and
     * parses the reply as the updated TransactionRecord.
     */
    @PUT(value = "/transactions/{chargeId}?expand=card")
    @Headers("Content-Type: application/json")
    fun updateTransaction(
        @Header("X-Api-Key") apiKey: String,
        @Header("X-Merchant-Account-Id") merchantAccountId: String,
        @Path(value = "chargeId", encoded = false) chargeId: String,
        @Body body: RequestBody
    ): Call<TransactionRecord>

    /**
     * Posts the signature image bytes as the body. The reply is kept as a raw ResponseBody instead
     * of being converted to a model.
     */
    @Headers("Content-Type: image/png")
    @POST(value = "/transactions/{chargeId}/signature")
    fun uploadSignature(
        @Header("X-Api-Key") apiKey: String,
        @Header("X-Merchant-Account-Id") merchantAccountId: String,
        @Path(value = "chargeId", encoded = false) chargeId: String,
        @Body signature: RequestBody
    ): Call<ResponseBody>

    /**
     * Has no Content-Type annotation, so the media type comes from the RequestBody the caller
     * builds.
     */
    @POST(value = "/transactions")
    fun createTransaction(
        @Header("X-Api-Key") apiKey: String,
        @Header("X-Merchant-Account-Id") merchantAccountId: String,
        @Body body: RequestBody
    ): Call<TransactionRecord>

    @GET(value = "/transactions")
    @Headers("Content-Type: application/json")
    suspend fun fetchTransactions(
        @Header("X-Api-Key") apiKey: String,
        @Header("X-Merchant-Account-Id") merchantAccountId: String,
        @Query("page") page: Int? = 1,
        @Query("per_page") perPage: Int? = 500,
        @Query("filter[settlementGroup][id][]") settlementGroupIds: List<String>?,
        @Query("filter[state][]") states: List<@JvmSuppressWildcards ApiTransactionState>?
    ): Response<TransactionRecordsData>

    /**
     * The states list is required and sent as repeated filter[state][] keys. expand defaults to
     * updates, the same expansion fetchSettlementGroup fixes in its path.
     */
    @GET(value = "/settlementGroups")
    suspend fun fetchSettlementGroups(
        @Header("X-Api-Key") apiKey: String,
        @Header("X-Merchant-Account-Id") merchantAccountId: String,
        @Query("filter[state][]") states: List<String>,
        @Query("expand") expand: String = "updates"
    ): Response<SettlementGroupData>

    /**
     * Returns one settlement group by id with its updates expanded.
     */
    @GET(value = "/settlementGroups/{settlementGroupId}?expand=updates")
    suspend fun fetchSettlementGroup(
        @Header("X-Api-Key") apiKey: String,
        @Header("X-Merchant-Account-Id") merchantAccountId: String,
        @Path(value = "settlementGroupId", encoded = false) settlementGroupId: String
    ): Response<SettlementGroup>

    /**
     * Sends the whole SettlementGroup through the converter and returns the server's version of
     * it.
     */
    @PUT("/settlementGroups/{settlementGroupId}")
    suspend fun updateSettlementGroup(
        @Header("X-Api-Key") authKey: String,
        @Header("X-Merchant-Account-Id") merchantAccountId: String,
        @Path("settlementGroupId") settlementGroupId: String,
        @Body body: SettlementGroup
    ): Response<SettlementGroup>

    /**
     * Amounts come from the generic RPC endpoint; the operation is described by the BaseRPCBody.
     */
    @POST(value = "/rpc")
    suspend fun fetchSettlementGroupAmounts(
        @Header("X-Api-Key") apiKey: String,
        @Header("X-Merchant-Account-Id") merchantAccountId: String,
        @Body body: BaseRPCBody
    ): Response<SettlementGroupResponse>

    /**
     * Needs only the API key, with no merchant header. The nullable version filters are dropped
     * when null, and per_page defaults to 2.
     */
    @GET("/terminalVerifications")
    suspend fun fetchTerminalCapabilities(
        @Header("X-Api-Key") authKey: String,
        @Query("filter[application[name]]") applicationName: ApplicationName,
        @Query("filter[application[version]]") applicationVersion: String?,
        @Query("filter[manager[version]]") broadPosManagerVersion: String?,
        @Query("filter[clientVersion]") terminalAppVersion: String,
        @Query("filter[manufacturer]") manufacturer: String,
        @Query("filter[model]") deviceModel: String,
        @Query("per_page") perPage: Int = 2
    ): Response<TerminalCapabilitiesData>

    /**
     * The placeholder shares the header's name but fills the URL path. getMerchantAccountInfo
     * calls the same URL and parses the reply into MerchantAccount instead.
     */
    @GET("/merchantAccounts/{X-Merchant-Account-Id}")
    suspend fun getFullMerchantAccountInfo(
        @Header("X-Api-Key") authKey: String,
        @Path("X-Merchant-Account-Id") merchantAccountId: String
    ): Response<BaseThrowawayGatewayMerchantAccount>

    /**
     * Sends the BaseThrowawayGatewayMerchantAccount model but parses the reply as MerchantAccount.
     */
    @PUT("/merchantAccounts/{X-Merchant-Account-Id}")
    suspend fun updateMerchantAccount(
        @Header("X-Api-Key") authKey: String,
        @Path("X-Merchant-Account-Id") merchantAccountId: String,
        @Body baseMerchantAccount: BaseThrowawayGatewayMerchantAccount
    ): Response<MerchantAccount>

    @GET("/merchantAccounts/{X-Merchant-Account-Id}")
    suspend fun getMerchantAccountInfo(
        @Header("X-Api-Key") apiKey: String,
        @Path("X-Merchant-Account-Id") merchantAccountId: String
    ): Response<MerchantAccount>

    /**
     * Reader calls use only the API key. A created reader is posted as a CardReaderInfo body, and
     * fetches use its serial number as the path.
     */
    @POST("/readers")
    @Headers("Content-Type: application/json")
    suspend fun createCardReaderInfo(
        @Header("X-Api-Key") apiKey: String,
        @Body body: CardReaderInfo
    ): Response<CardReaderInfo>

    @GET("/readers/{serialNumber}")
    @Headers("Content-Type: application/json")
    suspend fun fetchCardReaderInfo(
        @Header("X-Api-Key") authKey: String,
        @Path("serialNumber") readerInfoSerialNumber: String
    ): Response<CardReaderInfo>

    /**
     * The empty companion object lets code declare extension functions on ValvoNixApiV2.Companion.
     */
    companion object
}
