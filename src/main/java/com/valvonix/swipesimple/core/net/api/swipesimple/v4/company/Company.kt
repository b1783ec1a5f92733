/*
 * Gson model of a company that nests its feature flags, a list of merchant accounts, reseller
 * contact details and settings; several JSON keys map to renamed Kotlin properties, such as phone
 * to phoneNumber and closed to isClosed.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.company

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings
import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phoneNumber: String?,
    @SerializedName("closed") val isClosed: Boolean,
    @SerializedName("features") val features: FeatureSummary,
    @SerializedName("merchantAccounts") val merchantAccounts: SwipeSimpleApiV4List<MerchantAccount>,
    @SerializedName("reseller") val reseller: Reseller,
    @SerializedName("settings") val settings: Settings
) {
    /**
     * Both flags default to true, and because every parameter has a default, Kotlin emits a no-arg
     * constructor that Gson can use, so a key missing from the JSON leaves its flag true.
     */
    data class FeatureSummary(
        @SerializedName("register") val isRegister: Boolean = true,
        @SerializedName("customers") val isCustomers: Boolean = true
    )

    data class MerchantAccount(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String
    )

    data class Reseller(
        @SerializedName("id") val id: String,
        @SerializedName("contactEmail") val email: String?,
        @SerializedName("contactPhone") val phoneNumber: String?,
        @SerializedName("logoUrl") val logoUrl: String?,
        @SerializedName("name") val name: String,
        @SerializedName("supportText") val supportText: String?
    )
}
