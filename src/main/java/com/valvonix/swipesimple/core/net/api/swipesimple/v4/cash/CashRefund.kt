/*
 * Shapes a cash refund request body for Gson from an amount, a merchant account id and metadata,
 * with paymentType fixed to CASH.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class CashRefund(
    @SerializedName("amount") val amount: Int,
    @SerializedName("merchantAccount") val merchantAccount: MerchantAccount,
    @SerializedName("metadata") val metadata: Metadata
) {
    /**
     * Private and constant, so every serialized refund carries CASH without callers setting it.
     */
    @SerializedName("paymentType") private val paymentType: String = "CASH"

    /**
     * Each new instance gets a fresh random clientUuid unless one is passed; isTakenOffline is
     * mutable and defaults to false.
     */
    data class Metadata(
        @SerializedName("transactionNumber") val transactionNumber: String,
        @SerializedName("userEmail") val userEmail: String?,
        @SerializedName("takenOffline") var isTakenOffline: Boolean = false,
        @SerializedName("clientUuid") val uuid: String = UUID.randomUUID().toString()
    )

    data class MerchantAccount(
        @SerializedName("id") val id: String
    )
}
