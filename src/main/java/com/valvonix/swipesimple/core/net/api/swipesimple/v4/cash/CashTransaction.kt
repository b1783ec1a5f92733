/*
 * Shapes a cash sale request body for Gson, pairing the amount and merchant account with
 * TransactionMetadata.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata
import com.google.gson.annotations.SerializedName

data class CashTransaction(
    @SerializedName("amount") val amount: Int,
    @SerializedName("merchantAccount") val merchantAccount: MerchantAccount,
    @SerializedName("metadata") val metadata: TransactionMetadata
) {
    /**
     * Private and constant, so each serialized sale reports paymentType CASH.
     */
    @SerializedName("paymentType") private val paymentType: String = "CASH"

    data class MerchantAccount(
        @SerializedName("id") val merchantAccountId: String
    )
}
