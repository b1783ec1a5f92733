/*
 * Each test starts a StubServer and logs in through its v4 sessions endpoint with plain OkHttp.
 * The login reply supplies an api key, the default merchant id and the gateway base URL. The tests
 * then call NetworkRequest.validateMerchantAccount with those values, or with a wrong key or id,
 * and compare the account or the GeneralError code that comes back.
 */
package com.valvonix.sdk.core.internal.network

import com.google.gson.JsonParser
import com.valvonix.sdk.common.GeneralError
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The SDK's merchant-account check against the stand-in gateway: the account is read from the
 * address its baseV2Url names, and gateway refusals map to the SDK's error codes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkRequestTest {
    private lateinit var server: StubServer
    private lateinit var apiKey: String
    private lateinit var merchantAccountId: String
    private lateinit var gatewayBaseUrl: String

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val body = """{"user":{"email":"demo@merchant.example","password":"demo1234"}}"""
            .toRequestBody("application/json".toMediaType())
        // The login is a plain blocking OkHttp call, so setup does not depend on the SDK code
        // under test.
        val response = OkHttpClient().newCall(Request.Builder().url(server.v4BaseUrl() + "sessions").post(body).build()).execute()
        // body!! fails at once with a clear error if the server sends no body.
        val session = JsonParser.parseString(response.body!!.string()).asJsonObject
        apiKey = session["apiKey"].asString
        merchantAccountId = session["company"].asJsonObject["defaultMerchantId"].asString
        // The gateway address comes from the server's own reply, so validation is pointed wherever
        // the server says the gateway lives.
        gatewayBaseUrl = session["gatewayBaseUrl"].asString
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * runBlocking bridges the suspend call into the JUnit thread. withTimeout makes a stalled
     * request fail after 20 seconds instead of hanging.
     */
    private fun validate(key: String, id: String) = runBlocking {
        withTimeout(20_000) { NetworkRequest.validateMerchantAccount(key, gatewayBaseUrl, null, id) }
    }

    @Test
    fun merchantAccountIsReadFromItsGateway() {
        val account = validate(apiKey, merchantAccountId)
        assertEquals(merchantAccountId, account.merchantAccountId)
        assertEquals(apiKey, account.apiKey)
        // The returned account keeps the gateway base URL it was validated against as its
        // baseV2Url.
        assertEquals(gatewayBaseUrl, account.baseV2Url)
    }

    @Test
    fun gatewayRefusalsMapToSdkErrorCodes() {
        // Each triple is key, id and expected code: a wrong key must give 1208 and an unknown
        // account must give 1200.
        for ((key, id, code) in listOf(Triple("sk_wrong", merchantAccountId, 1208), Triple(apiKey, "ma_missing", 1200))) {
            try {
                validate(key, id)
                // fail throws AssertionError, which is not a GeneralError, so the catch below does
                // not swallow it.
                fail("expected GeneralError $code")
            } catch (e: GeneralError) {
                assertEquals(code, e.code)
            }
        }
    }
}
