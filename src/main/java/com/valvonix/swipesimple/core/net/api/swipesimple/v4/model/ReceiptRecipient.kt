/*
 * Gson-mapped receipt target with JSON keys email and phone; either field may be null.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.model

import com.google.gson.annotations.SerializedName

data class ReceiptRecipient(
        @SerializedName("email")
        val emailAddress: String? = null,

        @SerializedName("phone")
        val phoneNumber: String? = null
)
