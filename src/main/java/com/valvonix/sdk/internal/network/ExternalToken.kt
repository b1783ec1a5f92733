/*
 * Models a card token exchanged as JSON through Gson SerializedName keys: the constructor holds
 * the card and customer id, the inner RequestBody builds the outgoing payload from them, and id,
 * state, value and merchantAccount can only be read from outside.
 */
package com.valvonix.sdk.internal.network

import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.internal.enums.ApiTokenizationState
import com.google.gson.annotations.SerializedName

data class ExternalToken(
    @SerializedName("card")
    private val card: CardInfo?,
    @SerializedName("customerId")
    private val customerId: String?
) {
    val cardId: String?
        get() {
            return card?.cardId
        }

    /**
     * Because it is inner, it can read the outer token's private fields; it sends the encrypted
     * card data rather than CardInfo, and its state is always PENDING_CREATED.
     */
    inner class RequestBody() {
        @SerializedName("card")
        val card = this@ExternalToken.card?.encryptedCardDataV2

        @SerializedName("customerId")
        val customerId = this@ExternalToken.customerId

        @SerializedName("state")
        val state = ApiTokenizationState.PENDING_CREATED
    }

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("state")
    var state: ApiTokenizationState? = null
        private set

    @SerializedName("value")
    var value: String? = null
        private set

    @SerializedName("merchantAccount")
    var merchantAccount: MerchantAccount? = null
        private set
}
