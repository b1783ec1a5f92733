/*
 * Performs the SDK's HTTP work for merchant accounts, card reader records, settlement groups,
 * terminal capabilities, file downloads and URL reachability checks. Most methods get a v2 API
 * client for the account's base URL from getValvoNixApiV2 and call one endpoint. They then check
 * the raw HTTP status and the body, turning anything but the expected result into a GeneralError,
 * SettlementGroupException or NetworkException. The logger, genericApi, the OkHttp client and
 * initializeClient come from BaseNetworkRequest and are shared by every call.
 * associateMerchantAccount must fetch the full account record before it sends the update, and
 * fetchOpenSettlementGroups simply delegates to fetchSettlementGroups.
 */
package com.valvonix.sdk.core.internal.network

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.TerminalDeviceInfo
import com.valvonix.sdk.common.enums.DeviceModel
import com.valvonix.sdk.common.utils.CrashlyticsEngine
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.SettlementGroupResponse
import com.valvonix.sdk.core.TerminalCapabilities
import com.valvonix.sdk.core.asGeneralError
import com.valvonix.sdk.core.toApiV2Error
import com.valvonix.sdk.core.enums.ApplicationName
import com.valvonix.sdk.core.enums.MerchantAccountStatus
import com.valvonix.sdk.core.enums.SettlementGroupState
import com.valvonix.sdk.core.exceptions.NetworkException
import com.valvonix.sdk.core.exceptions.NoInternetConnectionException
import com.valvonix.sdk.core.exceptions.SettlementGroupException
import com.valvonix.sdk.core.internal.base.BaseSettlementGroup
import com.valvonix.sdk.core.internal.base.BaseThrowawayGatewayMerchantAccount
import com.valvonix.sdk.core.internal.base.BaseNetworkAvailabilityChecker
import com.valvonix.sdk.core.internal.network.models.BaseRPCBody
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.IOException
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import retrofit2.Response

/**
 * A single shared instance, so every caller uses the same client state held by BaseNetworkRequest.
 */
internal object NetworkRequest : BaseNetworkRequest(), com.valvonix.sdk.core.internal.interfaces.NetworkRequest {

	/**
	 * Returns at once with one Deferred per URL, each started in GlobalScope; callers await them
	 * to get Triple(reachable, url, exception), where the exception is null on success.
	 */
	override fun checkUrlAccessibility(urls: Set<String>) = run {
		// client!! below relies on the client having been set up by this call; a null client would
		// surface as a Triple(false, url, NullPointerException) from the catch.
		initializeClient()
		urls.map { url ->
			GlobalScope.async {
				try {
					val request = okhttp3.Request.Builder().url(url).build()

					val call = client!!.newCall(request)

					// suspendCoroutine turns the enqueue callback into a suspension. OkHttp calls
					// onResponse for any HTTP status, so a URL answering 404 or 500 still counts
					// as reachable.
					val response = suspendCoroutine<okhttp3.Response> { cont ->
						FirebasePerfOkHttpClient.enqueue(call, object : Callback {
							override fun onResponse(call: Call, response: okhttp3.Response) {
								logger.d("Successfully accessed network dependency located at $url.")
								cont.resume(response)
							}

							override fun onFailure(call: Call, e: IOException) {
								logger.e("Failed to access network dependency located at URL $url: $e")
								// An UnknownHostException is swapped for GeneralError code 1005;
								// every other IOException is passed on unchanged. Either way the
								// resumed exception lands in the catch below and becomes
								// Triple(false, url, e).
								val exception = if (e is UnknownHostException) {
									// Rewrite the exception if it is of type UnknownHostException
									GeneralError("DNS issue detected. Please see the failedUrls set for a list of inaccessible URLs.", 1005)
								} else {
									e
								}
								cont.resumeWithException(exception)
							}
						})
					}
					// Only reachability matters, so the body is never read; closing releases the
					// connection.
					response.close()
					// Return a Triple containing the result, the URL, and null for the exception
					Triple(true, url, null)
				} catch (e: Exception) {
					// Return a Triple containing the result, the URL, and the exception
					Triple(false, url, e)
				}
			}
		}.toSet()
	}

	/**
	 * Runs on Dispatchers.IO. It reads the full account record, marks it PENDING_ACTIVE with the
	 * device model, serial number and terminal, and sends it back. The reply is mapped through
	 * parseMerchantAccount, so failures arrive as GeneralError.
	 */
	override suspend fun associateMerchantAccount(
		merchantAccount: MerchantAccount,
		deviceModel: DeviceModel,
		serialNumber: String?
	): MerchantAccount = withContext(Dispatchers.IO) {
		logger.v("called associateMerchantAccount (merchantAccount=$merchantAccount deviceModel=$deviceModel serialNumber=$serialNumber)")
		val clientV2 = getValvoNixApiV2(merchantAccount.baseV2Url)
		// The update sends the whole record, so it is fetched first; a non-200 here throws from
		// parseFullMerchantAccount and no update is attempted.
		val baseMerchantAccount = getFullMerchantAccountInfo(merchantAccount)
		// The return value of update is discarded, so the request sends whatever state
		// baseMerchantAccount holds after this call.
		baseMerchantAccount.update(deviceModel, serialNumber, MerchantAccountStatus.PENDING_ACTIVE, merchantAccount.terminal)

		val response = clientV2.updateMerchantAccount(
			authKey = merchantAccount.apiKey,
			merchantAccountId = merchantAccount.merchantAccountId,
			baseMerchantAccount = baseMerchantAccount
		)
		logger.d("updateMerchantAccount response=$response")
		parseMerchantAccount(response).also {
			logger.v("completed associateMerchantAccount (merchantAccount=$merchantAccount deviceModel=$deviceModel serialNumber=$serialNumber): associatedMerchantAccount=$it")
		}
	}

	/**
	 * Success is only HTTP 201 with a body; even a 200 throws. Otherwise the message comes from
	 * the API v2 error body, or else the HTTP reason phrase, and the code is the HTTP status, e.g.
	 * a 409 gives GeneralError(message, 409).
	 */
	override suspend fun create(
		cardReaderInfo: CardReaderInfo,
		merchantAccount: MerchantAccount
	): CardReaderInfo {
		logger.v("called createReaderInfo (cardReaderInfo=$cardReaderInfo, merchantAccount=$merchantAccount)")
		val authKey = merchantAccount.apiKey
		val api = getValvoNixApiV2(merchantAccount.baseV2Url)
		// A missing serial number is rejected with code 0 before any request is made.
		if (cardReaderInfo.serialNumber == null) throw GeneralError("Invalid request format.", 0)
		return api.createCardReaderInfo(authKey, cardReaderInfo).let {
			val responseBody = it.body()
			val httpResponse = it.raw()
			if (httpResponse.code == 201 && responseBody != null) {
				responseBody
			} else {
				val errorMessage = it.errorBody()?.toApiV2Error()?.message ?: it.message()
				throw GeneralError(errorMessage, it.code())
			}
		}
	}

	/**
	 * Uses genericApi with the full URL string rather than a per-account v2 client, and streams
	 * the body into the destination file on Dispatchers.IO.
	 */
	override suspend fun downloadFile(
		source: URL,
		destination: File
	) = withContext(Dispatchers.IO) {
		logger.v("called downloadFile (source=$source, destination=$destination)")
		val response = genericApi.downloadFile(url = source.toString())
		// A 2xx with a null body fails with code 1000; a non-2xx status throws with the HTTP
		// reason phrase and status code.
		if (response.raw().isSuccessful) {
			response.body()?.byteStream()?.use { inputStream ->
				destination.outputStream().use { outputStream ->
					inputStream.copyTo(outputStream, bufferSize = DEFAULT_BUFFER_SIZE)
				}
				logger.v("completed downloadFile (source=$source destination=$destination)")
			} ?: throw GeneralError("Service or network unavailable.", 1000)
		} else throw GeneralError(response.message(), response.code())
	}

	/**
	 * Returns the group only on exactly HTTP 200 with a body. Every failure, network errors
	 * included, leaves as SettlementGroupException.
	 */
	override suspend fun fetchSettlementGroup(
		merchantAccount: MerchantAccount,
		gatewaySettlementGroupId: String,
	): com.valvonix.sdk.core.SettlementGroup {
		val errorMessage = "Failed to fetch settlement group from the Gateway."
		logger.v("called fetchSettlementGroupResponse (merchantAccount=$merchantAccount)")
		val authKey = merchantAccount.apiKey
		val merchantAccountId = merchantAccount.merchantAccountId
		val clientV2 = getValvoNixApiV2(merchantAccount.baseV2Url)
		try {
			val response = clientV2.fetchSettlementGroup(authKey, merchantAccountId, gatewaySettlementGroupId)
			logger.d("response=$response")
			val responseSettlementGroup = response.body()
			if (response.raw().code != 200 || responseSettlementGroup == null) {
				logger.e("Exception will be thrown: failed to fetch the settlement group. Exception type: SettlementGroupException.")
				throw SettlementGroupException(errorMessage)
			}
			logger.v("completed fetchSettlementGroups (merchantAccount=$merchantAccount): responseSettlementGroups=$responseSettlementGroup")
			return responseSettlementGroup
		} catch (e: Exception) {
			logger.e("Exception will be thrown: failed to fetch the settlement group. For more details, refer to this message: ${e.message}Exception type: SettlementGroupException.")
			// This also catches the SettlementGroupException thrown above and rethrows it with the
			// same message; for other errors, such as an IOException, only the message is kept,
			// not the type.
			throw SettlementGroupException(e.message ?: errorMessage)
		}
	}

	/**
	 * Same status handling as fetchSettlementGroup, but the request is an RPC body built by
	 * BaseRPCBody.settlementGroupSummary and sent to fetchSettlementGroupAmounts, which returns
	 * the summary response type.
	 */
	override suspend fun fetchSettlementGroupResponse(
		merchantAccount: MerchantAccount,
		gatewaySettlementGroupId: String,
	): SettlementGroupResponse {
		val errorMessage = "Failed to fetch settlement group from the Gateway."
		logger.v("called fetchSettlementGroupResponse (merchantAccount=$merchantAccount)")
		val authKey = merchantAccount.apiKey
		val merchantAccountId = merchantAccount.merchantAccountId
		val clientV2 = getValvoNixApiV2(merchantAccount.baseV2Url)
		return try {
			val body = BaseRPCBody.settlementGroupSummary(gatewaySettlementGroupId)
			clientV2.fetchSettlementGroupAmounts(authKey, merchantAccountId, body).let { settlementGroupResponse ->
				logger.d("settlementGroupResponse=$settlementGroupResponse")
				val responseSettlementGroup = settlementGroupResponse.body()
				if (settlementGroupResponse.raw().code != 200 || responseSettlementGroup == null) {
					logger.e("Exception will be thrown: failed to fetch the settlement group. Exception type: SettlementGroupException.")
					throw SettlementGroupException(errorMessage)
				}
				logger.v("completed fetchSettlementGroups (merchantAccount=$merchantAccount): responseSettlementGroups=$responseSettlementGroup")
				responseSettlementGroup
			}
		} catch (e: Exception) {
			logger.e("Exception will be thrown: failed to fetch the settlement group. For more details, refer to this message: ${e.message}Exception type: SettlementGroupException.")
			throw SettlementGroupException(e.message ?: errorMessage)
		}
	}

	/**
	 * Runs on Dispatchers.IO. States are sent by enum name, e.g. [OPEN] becomes ["OPEN"]. Each
	 * returned item is wrapped in a BaseSettlementGroup bound to merchantAccount, and an empty
	 * list from the server gives an empty result.
	 */
	override suspend fun fetchSettlementGroups(
		merchantAccount: MerchantAccount,
		states: List<SettlementGroupState>,
	): List<SettlementGroup> = withContext(Dispatchers.IO) {
		val errorMessage = "Failed to fetch settlement group from the Gateway."
		// Used only in log messages.
		val providedStates = states.joinToString(", ")
		logger.v("called fetchSettlementGroups (merchantAccount=$merchantAccount, states=$providedStates)")
		val authKey = merchantAccount.apiKey
		val merchantAccountId = merchantAccount.merchantAccountId
		val clientV2 = getValvoNixApiV2(merchantAccount.baseV2Url)
		try {
			val response = clientV2.fetchSettlementGroups(
				authKey,
				merchantAccountId,
				states = states.map { it.name })
			logger.d("response=$response")
			// Null when either the body or its list is missing; both cases throw below.
			val responseSettlementGroups = response.body()?.list
			if (response.raw().code != 200 || responseSettlementGroups == null) {
				logger.e("Exception will be thrown: failed to fetch the settlement group with states. Exception type: SettlementGroupException.")
				throw SettlementGroupException(errorMessage)
			}
			logger.v("completed fetchSettlementGroups (merchantAccount=$merchantAccount), states=$providedStates: responseSettlementGroups=$responseSettlementGroups")
			responseSettlementGroups.map {
				BaseSettlementGroup(it, merchantAccount)
			}
		} catch (e: Exception) {
			logger.e("Exception will be thrown: failed to fetch the settlement group with states. For more details, refer to this message: ${e.message}Exception type: SettlementGroupException.")
			throw SettlementGroupException(e.message ?: errorMessage)
		}
	}

	/**
	 * The caller must pass a TerminalDeviceInfo, since its application, version and model fields
	 * fill the query. IOExceptions become a null response and end in the final NetworkException,
	 * while other exceptions propagate unchanged.
	 */
	override suspend fun fetchTerminalCapabilities(
		context: Context,
		deviceInfo: DeviceInfo?,
		merchantAccount: MerchantAccount
	): TerminalCapabilities {
		logger.v("called fetchTerminalCapabilities (deviceInfo=$deviceInfo merchantAccount=$merchantAccount)")
		(deviceInfo as TerminalDeviceInfo)
		// The cast on the line above also smart-casts deviceInfo so its terminal fields can be
		// read below; a null or non-terminal DeviceInfo throws there before any request.
		val clientV2 = getValvoNixApiV2(merchantAccount.baseV2Url)
		val response = withContext(Dispatchers.IO) {
			try {
				clientV2.fetchTerminalCapabilities(
					authKey = merchantAccount.apiKey,
					applicationName = ApplicationName.determine(name = deviceInfo.processingApplicationName),
					applicationVersion = deviceInfo.processingApplicationVersion,
					broadPosManagerVersion = deviceInfo.getBroadPOSManagerVersion(context),
					terminalAppVersion = deviceInfo.appVersionName,
					manufacturer = deviceInfo.deviceModel.getDeviceManufacturer().toString(),
					deviceModel = deviceInfo.deviceModel.toString()
				)
			} catch (e: IOException) {
				logger.e("An IOException was caught while fetching Terminal Capabilities. For more details on this error, please refer to this message: ${e.message}.Exception type: NetworkException.")
				null
			}
		}
		logger.d("response=$response")
		// Only exactly one capabilities entry is accepted. A non-200 status, a null body or data,
		// or an empty list falls out of this block to the throw at the end.
		response?.body()?.data?.let { terminalCapabilities ->
			if (response.raw().code == 200 && terminalCapabilities.isNotEmpty()) {
				if (terminalCapabilities.size == 1) {
					return terminalCapabilities.single().also {
						logger.v("completed fetchTerminalCapabilities (deviceInfo=$deviceInfo merchantAccount=$merchantAccount): terminalCapabilities=$it")
					}
				} else if (terminalCapabilities.size > 1) {
					logger.e("Exception will be thrown, for terminal with deviceInfo=$deviceInfo. ${terminalCapabilities.size} Terminal Capabilities were received while attempting to fetch this terminal's capabilities. Exception type: NetworkException.")
					throw NetworkException("More than one result returned from `terminalVerifications` query.").also { exception ->
						CrashlyticsEngine.INSTANCE.logNonFatal(exception)
					}
				} else {
					logger.e("Exception will be thrown, for terminal with deviceInfo=$deviceInfo. ${terminalCapabilities.size} Terminal Capabilities were received while attempting to fetch this terminal's capabilities. Exception type: NetworkException.")
					throw NetworkException("Service or network unavailable.")
				}
			}
		}
		// Reached after an IO failure, a non-200 status, missing data or an empty list. When the
		// response is null, both the code and the size are logged as null.
		logger.e("Exception will be thrown, for terminal with deviceInfo=$deviceInfo. A ${response?.raw()?.code} response code was received with ${response?.body()?.data?.size} Terminal Capabilities while attempting to fetch this terminal's capabilities. Exception type: NetworkException.")
		throw NetworkException("Service or network unavailable.")
	}

	/**
	 * Returns null only for a 404, meaning the reader is not registered. A 200 with a body returns
	 * that body. Every other status, including 200 with an empty body, throws GeneralError with
	 * the API error message and HTTP code; a null serial number throws code 0 before the request.
	 */
	override suspend fun get(
		cardReaderInfo: CardReaderInfo,
		merchantAccount: MerchantAccount,
	): CardReaderInfo? {
		logger.v("called get(cardReaderInfo=$cardReaderInfo, merchantAccount=$merchantAccount)")
		val authKey = merchantAccount.apiKey
		val api = getValvoNixApiV2(merchantAccount.baseV2Url)
		return api.fetchCardReaderInfo(
			authKey = authKey,
			readerInfoSerialNumber = cardReaderInfo.serialNumber
				?: throw GeneralError("Invalid request format.", 0)
		).also {
			val responseCode = it.raw().code
			if (responseCode == 200 && it.body() != null) {
				return it.body()!!
			}
		}.let {
			when (it.raw().code) {
				404 -> null
				else -> {
					val errorMessage = it.errorBody()?.toApiV2Error()?.message ?: it.message()
					throw GeneralError(errorMessage, it.code())
				}
			}
		}
	}

	/**
	 * Sends the new state for an existing group. The expected settlement time defaults to now when
	 * the group has none. Status handling comes from getUpdateSettlementGroupException, so the
	 * reply body is returned only after a 200 with a body.
	 */
	override suspend fun updateSettlementGroup(
		merchantAccount: MerchantAccount,
		settlementGroup: SettlementGroup,
		settlementGroupState: SettlementGroupState
	): SettlementGroup {
		logger.v("called updateSettlementGroup (merchantAccount=$merchantAccount settlementGroup=$settlementGroup state=$settlementGroupState)")
		val genericApiV2 = getValvoNixApiV2(merchantAccount.baseV2Url)
		val baseSettlementGroup = BaseSettlementGroup(
			settlementGroup.expectedSettlementTime ?: Date(),
			settlementGroup,
			settlementGroupState,
		)
		// A group without an ID cannot be addressed on the Gateway, so this fails before the
		// request is sent.
		val gatewaySettlementGroupId = settlementGroup.settlementGroupId ?: run {
			logger.e("Exception will be thrown: could not update the settlement group because the settlement group's id is null. Exception type: SettlementGroupException.")
			throw SettlementGroupException("Invalid settlement group ID.")
		}

		val response = genericApiV2.updateSettlementGroup(
			authKey = merchantAccount.apiKey,
			merchantAccountId = merchantAccount.merchantAccountId,
			settlementGroupId = gatewaySettlementGroupId,
			baseSettlementGroup
		)
		logger.d("response=$response")
		// A non-null result means the status or body was unacceptable, so it is thrown as is.
		getUpdateSettlementGroupException(response)?.let { settlementGroupException ->
			logger.e("Throwing SettlementGroupException from updateSettlementGroup: ${settlementGroupException.localizedMessage}")
			throw settlementGroupException
		}
		logger.v("completed updateSettlementGroup (merchantAccount=$merchantAccount settlementGroup=$settlementGroup isSuccess=true")
		return response.body() ?: throw GeneralError("Service or network unavailable.", 1000)
	}

	/**
	 * Runs on Dispatchers.IO and returns the account the server reports. A null context skips the
	 * connectivity check. IOExceptions are converted with asGeneralError, while GeneralErrors from
	 * parseMerchantAccount pass through unchanged.
	 */
	override suspend fun validateMerchantAccount(
		apiKey: String,
		apiBaseUrl: String,
		context: Context?,
		merchantAccountId: String
	): MerchantAccount = withContext(Dispatchers.IO) {
		logger.v("called validateMerchantAccount (apiKey=***, apiUrl=$apiBaseUrl context=$context, merchantAccountId=$merchantAccountId)")
		// Fails fast without a request when the device reports no network.
		if (context != null && !BaseNetworkAvailabilityChecker().isNetworkAvailable(context)) {
			throw NoInternetConnectionException()
		}
		val clientV2 = getValvoNixApiV2(apiBaseUrl)
		try {
			val response = clientV2.getMerchantAccountInfo(apiKey, merchantAccountId)
			parseMerchantAccount(response).also {
				logger.v("completed validateMerchantAccount validateMerchantAccount (apiKey=***, apiUrl=$apiBaseUrl  context=$context, merchantAccountId=$merchantAccountId):  merchantAccount=$it")
			}
		} catch (e: IOException) {
			logger.e("Caught exception=${e.message}. Error validating merchant account.")
			throw e.asGeneralError()
		}
	}

	/**
	 * Uses the same status mapping as parseMerchantAccount, for the full account type. For 401 and
	 * 404 the code is an SDK code, 1208 or 1200, not the HTTP status. Other statuses keep the HTTP
	 * code, e.g. 503 with its reason phrase, or "Service or network unavailable." when the phrase
	 * is blank.
	 */
	private fun parseFullMerchantAccount(response: Response<BaseThrowawayGatewayMerchantAccount>): BaseThrowawayGatewayMerchantAccount {
		val httpResponse = response.raw()
		when (httpResponse.code) {
			200 -> {
				return response.body()
					?: throw GeneralError("Service or network unavailable.", 1000)
			}

			400 -> {
				// For 400, the API v2 error message is preferred over the HTTP reason phrase.
				val message = response.errorBody()?.toApiV2Error()?.message ?: httpResponse.message
				throw GeneralError(
					message ?: "Invalid request format.",
					httpResponse.code)
			}

			401 -> throw GeneralError(
				"Merchant account not authorized.",
				1208)

			404 -> throw GeneralError(
				"Merchant account not found.",
				1200)

			else -> throw GeneralError(
				httpResponse.message.takeIf { it.isNotBlank() } ?: "Service or network unavailable.",
				httpResponse.code)
		}
	}

	@VisibleForTesting
	internal fun parseMerchantAccount(response: Response<MerchantAccount>): MerchantAccount {
		val httpResponse = response.raw()
		when (httpResponse.code) {
			200 -> {
				return response.body()
					?: throw GeneralError("Service or network unavailable.", 1000)
			}

			400 -> {
				val message = response.errorBody()?.toApiV2Error()?.message ?: httpResponse.message
				throw GeneralError(
					message ?: "Invalid request format.",
					httpResponse.code)
			}

			401 -> throw GeneralError(
				"Merchant account not authorized.",
				1208)

			404 -> throw GeneralError(
				"Merchant account not found.",
				1200)

			else -> throw GeneralError(
				httpResponse.message.takeIf { it.isNotBlank() } ?: "Service or network unavailable.",
				httpResponse.code)
		}
	}

	/**
	 * Does not switch dispatchers itself; within this object it is only called from
	 * associateMerchantAccount, which already runs on Dispatchers.IO.
	 */
	@VisibleForTesting
	internal suspend fun getFullMerchantAccountInfo(merchantAccount: MerchantAccount): BaseThrowawayGatewayMerchantAccount {
		logger.v("called getFullMerchantAccountInfo (merchantAccount=$merchantAccount)")
		val clientV2 = getValvoNixApiV2(merchantAccount.baseV2Url)
		val response =
			clientV2.getFullMerchantAccountInfo(
				authKey = merchantAccount.apiKey,
				merchantAccountId = merchantAccount.merchantAccountId,
			)
		return parseFullMerchantAccount(response).also {
			logger.v("completed getFullMerchantAccountInfo (merchantAccount=$merchantAccount)")
		}
	}

	/**
	 * Returns null only for HTTP 200 with a body, and otherwise builds, but does not throw, the
	 * exception for the caller. Other statuses use the reason phrase when it is non-empty, e.g.
	 * 500 gives "Internal Server Error".
	 */
	private fun getUpdateSettlementGroupException(response: Response<SettlementGroup>): SettlementGroupException? {
		val httpResponse = response.raw()
		return when (httpResponse.code) {
			200 -> {
				if (response.body() == null) {
					logger.e("Exception will be thrown: an empty and thus invalid response was received from the server while updating the settlement group. Exception type: SettlementGroupException.")
					SettlementGroupException("Service or network unavailable.")
				} else {
					null
				}
			}

			// Unlike the other cases, no log line is written here; the caller logs before
			// throwing.
			400 -> SettlementGroupException("Invalid request format.")

			401 -> {
				logger.e("Exception will be thrown: a 401: Unauthorized status code was received while updating the settlement group. Exception type: SettlementGroupException.")
				SettlementGroupException("Merchant account not authorized.")
			}

			404 -> {
				logger.e("Exception will be thrown: a 404: Not Found status code was received while updating the settlement group. Exception type: SettlementGroupException.")
				SettlementGroupException("Settlement group not found.")
			}

			else -> {
				logger.e("Exception will be thrown: a bad status code ${response.raw().code} was received while updating the settlement group. Exception type: SettlementGroupException.")
				SettlementGroupException(
					httpResponse.message.takeIf { it.isNotEmpty() } ?: "Service or network unavailable."
				)
			}
		}
	}

	/**
	 * Shortcut for fetchSettlementGroups limited to the OPEN state, with the same errors and
	 * Dispatchers.IO switch.
	 */
	override suspend fun fetchOpenSettlementGroups(merchantAccount: MerchantAccount): List<SettlementGroup> {
		logger.v("called fetchOpenSettlementGroups (merchantAccount=$merchantAccount)")
		return fetchSettlementGroups(merchantAccount, listOf(SettlementGroupState.OPEN))
	}
}
