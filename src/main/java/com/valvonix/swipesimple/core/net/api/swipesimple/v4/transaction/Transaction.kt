/*
 * Describes a v4 transaction as JSON, with Gson's SerializedName keys mapping JSON fields onto
 * Kotlin properties. Nested data classes hold the card, customer, line items with their modifiers,
 * discounts, tax, tip and merchant account. The outer class fills TransactionInterface through its
 * override properties. toAuthorization builds an Authorization from a subset of those properties.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction

import app.model.CardBrand2
import app.model.EntryMethod2
import app.model.TenderType
import app.model.TransactionStatus
import app.model.TransactionType2
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustment
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * Some JSON keys differ from the property names: "transactionMethod" fills entryMethod and
 * "takenOffline" fills isTakenOffline. The properties without override (automaticAdjustment,
 * clientUuid, discounts, isTakenOffline, tax, tip) are extra to TransactionInterface.
 */
data class Transaction(
    @SerializedName("amount") override var amount: BigDecimal,
    @SerializedName("authCode") override var authCode: String?,
    @SerializedName("automaticAdjustment") val automaticAdjustment: AutomaticAdjustment?,
    @SerializedName("avsResult") override var avsResult: String?,
    @SerializedName("card") override var card: Card?,
    @SerializedName("clientUuid") val clientUuid: String?,
    @SerializedName("createdAt") override var createdAt: Date,
    @SerializedName("customer") override var customer: Customer?,
    @SerializedName("declineMessage") override var declineMessage: String?,
    @SerializedName("discounts") val discounts: List<Discount>,
    @SerializedName("transactionMethod") override var entryMethod: EntryMethod2?,
    @SerializedName("gatewayId") override var gatewayId: String?,
    @SerializedName("groupId") override var groupId: String,
    @SerializedName("id") override var id: String,
    @SerializedName("takenOffline") val isTakenOffline: Boolean = false,
    @SerializedName("items") override var items: List<Item>,
    @SerializedName("merchantAccount") override var merchantAccount: MerchantAccount,
    @SerializedName("merchantReference") override var merchantReference: String?,
    @SerializedName("paymentType") override var paymentType: TenderType,
    @SerializedName("result") override var result: TransactionStatus?,
    @SerializedName("signatureUrl") override var signatureUrl: String?,
    @SerializedName("tax") val tax: Tax,
    @SerializedName("tip") val tip: Tip,
    @SerializedName("transactionType") override var transactionType: TransactionType2,
    @SerializedName("userEmail") override var userEmail: String?
) : TransactionInterface {

    // Passes 19 properties by position, so their order must match Authorization's parameter order.
    // Adding or reordering a parameter there means changing this list. automaticAdjustment,
    // clientUuid, discounts, isTakenOffline, tax and tip are not passed.
    fun toAuthorization() = Authorization(
        amount,
        authCode,
        avsResult,
        card,
        createdAt,
        customer,
        declineMessage,
        entryMethod,
        gatewayId,
        groupId,
        id,
        items,
        merchantAccount,
        merchantReference,
        paymentType,
        result,
        signatureUrl,
        transactionType,
        userEmail
    )

    // lastFour is read from the JSON key "last4". The expiry month and year stay strings as
    // received.
    data class Card(
        @SerializedName("brand") val brand: CardBrand2,
        @SerializedName("expirationMonth") val expirationMonth: String,
        @SerializedName("expirationYear") val expirationYear: String,
        @SerializedName("last4") val lastFour: String,
        @SerializedName("cardholderName") val cardholderName: String
    )

    data class Customer(
        @SerializedName("id") val id: String
    )

    // percent may be null while amount is always required.
    data class Discount(
        @SerializedName("name") val name: String,
        @SerializedName("unit") val unit: String,
        @SerializedName("percent") val percent: Int?,
        @SerializedName("amount") val amount: BigDecimal
    )

    // Each item carries its own discounts and modifier groups, apart from the transaction-level
    // discounts list.
    data class Item(
        @SerializedName("sku") val sku: String?,
        @SerializedName("name") val name: String,
        @SerializedName("price") val price: BigDecimal,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("discounts") val discounts: List<Discount>,
        @SerializedName("modifierGroups") val modifierGroups: List<ItemModifierGroup>
    )

    data class ItemModifierGroup(
        @SerializedName("name") val name: String,
        @SerializedName("modifiers") val modifiers: List<ItemModifier>
    )

    // price is an Int here, unlike the BigDecimal prices and amounts used elsewhere in this file.
    data class ItemModifier(
        @SerializedName("name") val name: String,
        @SerializedName("price") val price: Int
    )

    data class MerchantAccount(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String
    )

    // rate and name may be absent, but amount is always required.
    data class Tax(
        @SerializedName("amount") val amount: BigDecimal,
        @SerializedName("rate") val rate: Float?,
        @SerializedName("name") val name: String?
    )

    data class Tip(
        @SerializedName("amount") val amount: BigDecimal
    )
}
