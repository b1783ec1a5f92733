package com.valvonix.sdk.core.internal.serialization

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.common.base.BaseGsonSerializer
import com.valvonix.sdk.core.SettlementGroupAmountBreakdown
import com.valvonix.sdk.core.SettlementGroupResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class SettlementGroupResponseTypeAdapter : JsonDeserializer<SettlementGroupResponse> {
    /**
     * Deserializes the settlement group response from JSON into a SettlementGroupResponse
     *
     * One thing to note, the JSON response wraps the response object in a "result" object, so
     * we have to pull out the properties from the result object to match the variables
     * in the class construction
     *
     * @param json The JSON data being deserialized
     * @param typeOfT The type being deserialized to
     * @param context The JsonDeserializationContext given to aid in deserialization
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SettlementGroupResponse {
        val message = BaseGsonSerializer.INSTANCE.getJsonObject(json)
        Logger.d("called SettlementGroupResponseTypeAdapter.deserialize")
        // amount and amountBreakdown are read from inside the "result" object, while id is read
        // from the top level of the message.
        val amount = BaseGsonSerializer.INSTANCE.getJsonElement(message?.getAsJsonObject("result"), listOf("amount"))
        val amountBreakdown = BaseGsonSerializer.INSTANCE.getJsonElement(message?.getAsJsonObject("result"), listOf("amountBreakdown"))
        val id = BaseGsonSerializer.INSTANCE.getJsonElement(message, listOf("id"))

        // A missing field or a null context falls back to 0, an empty breakdown or an empty
        // string, so every constructor argument is non-null.
        return (SettlementGroupResponse (
            context?.deserialize(amount, Int::class.java) ?: 0,
            context?.deserialize(amountBreakdown, SettlementGroupAmountBreakdown::class.java) ?: SettlementGroupAmountBreakdown.emptyBreakdown(),
            context?.deserialize(id, String::class.java) ?: ""
        )).also { Logger.d("SettlementGroupResponseTypeAdapter.deserialize response=$it") }
    }
}
