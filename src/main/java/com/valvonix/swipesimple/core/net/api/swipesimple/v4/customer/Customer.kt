package com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer

import com.google.gson.annotations.SerializedName

/**
 * cards is only filled when the request asked for expand=cards.
 */
data class Customer(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("streetAddress") val streetAddress: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("cards") val cards: List<Card>?
) {
    /**
     * The saved cards as "Visa •••• 4242", one per line; blank when there are none.
     */
    val customerCardDetails: String
        get() = cards.orEmpty().joinToString("\n") { "${it.brand} •••• ${it.last4}" }

    data class Card(
        @SerializedName("id") val id: String,
        @SerializedName("brand") val brand: String,
        @SerializedName("last4") val last4: String,
        @SerializedName("expirationMonth") val expirationMonth: String,
        @SerializedName("expirationYear") val expirationYear: String,
        @SerializedName("cardholderName") val cardholderName: String?
    )

    /**
     * updateCustomer sends this wrapper, so the fields sit under a "customer" key.
     */
    data class PUT(
        @SerializedName("customer") val customer: CustomerUpdate
    )

    data class CustomerUpdate(
        @SerializedName("name") val name: String,
        @SerializedName("email") val email: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("streetAddress") val streetAddress: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("zip") val zip: String?
    )
}
