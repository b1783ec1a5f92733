/*
 * Wraps a receipt target under the JSON key recipient for Gson.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.model

import com.google.gson.annotations.SerializedName

data class SendReceiptBody(
        @SerializedName("recipient")
        val recipient: ReceiptRecipient
)
