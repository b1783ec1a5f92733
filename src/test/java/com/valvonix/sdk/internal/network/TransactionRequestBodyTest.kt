package com.valvonix.sdk.internal.network

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valvonix.sdk.common.base.BaseAmount
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.URL

/**
 * The bodies the SDK sends for a refund and for a capture: a refund is a new transaction with a
 * negative amount that points at the original charge and card; a capture asks for the whole
 * breakdown's sum, tip included.
 */
class TransactionRequestBodyTest {

    private fun json(body: Any): JsonObject = JsonParser.parseString(body.toString()).asJsonObject

    @Test
    fun refundIsANegativeTransactionAgainstTheOriginalChargeAndCard() {
        val body = json(
            TransactionRefundRequestBody(
                associatedTransactionId = "ch_1",
                refundAmount = BaseAmount(500),
                callbackUrl = URL("https://merchant.example/cb"),
                metadata = mapOf("note" to "returned"),
                uuid = "uuid-1",
                cardId = "card_9"
            )
        )

        assertEquals(-500, body["amount"].asInt)
        assertEquals("ch_1", body["associatedTransactionId"].asString)
        assertEquals("PENDING_APPROVED", body["state"].asString)
        assertEquals("uuid-1", body["sdkData"].asJsonObject["clientUUID"].asString)
        assertEquals("card_9", body["card"].asJsonObject["id"].asString)
        assertEquals("returned", body["metadata"].asJsonObject["note"].asString)
    }

    @Test
    fun captureAsksForTheWholeBreakdownIncludingTheTip() {
        val breakdown = BaseAmountBreakdown(null, BaseAmount(1000), null, BaseAmount(80), BaseAmount(154))
        val body = json(TransactionCaptureRequestBody(breakdown, null))

        assertEquals(1234, body["amount"].asInt)
        assertEquals("PENDING_APPROVED", body["state"].asString)
    }
}
