/*
 * Gson model of a sign-in session reply. It carries the user's id, email and role, the owning
 * company and reseller, and a password-change flag. It also holds keys, an auth token with its
 * expiry date, and the gateway and callback URLs.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.session

import app.model.UserRole
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * In Kotlin every field but role is non-null; role falls back to UserRole.UNKNOWN when the object
 * is built in Kotlin without it.
 */
data class Session(
        @SerializedName("id")
        val userId: String,

        @SerializedName("email")
        val emailAddress: String,

        @SerializedName("role")
        val role: UserRole = UserRole.UNKNOWN,

        @SerializedName("company")
        val company: Company,

        @SerializedName("reseller")
        val reseller: Reseller,

        @SerializedName("changePasswordAtLogin")
        val isPasswordChangeRequiredAtLogin: Boolean,

        @SerializedName("apiKey")
        val apiKey: String,

        @SerializedName("authenticationToken")
        val authToken: String,

        @SerializedName("authenticationTokenExpiresAt")
        val authTokenExpirationDate: Date,

        @SerializedName("publicKey")
        val publicKey: String,

        @SerializedName("gatewayBaseUrl")
        val gatewayBaseUrl: String,

        @SerializedName("callbackUrl")
        val callbackUrl: String
) {

    /**
     * Unlike the company id, the default merchant account id may be null.
     */
    data class Company(
            @SerializedName("id")
            val id: String,

            @SerializedName("defaultMerchantId")
            val defaultMerchantAccountId: String?
    )

    /**
     * The reseller is carried only as its id.
     */
    data class Reseller(
            @SerializedName("id")
            val id: String
    )
}
