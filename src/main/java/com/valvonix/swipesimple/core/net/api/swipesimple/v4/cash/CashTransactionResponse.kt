/*
 * Holds the id field Gson reads from a cash transaction response.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash

import com.google.gson.annotations.SerializedName

data class CashTransactionResponse(
    @SerializedName("id") val id: String
)
