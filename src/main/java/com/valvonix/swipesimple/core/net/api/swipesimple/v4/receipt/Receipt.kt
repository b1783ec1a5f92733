/*
 * Describes a transaction receipt as a tree of Gson-mapped data classes. The top-level Receipt
 * holds merchant and address details, card and authorization data, line items and the money
 * totals. The nested Item, ItemModifierGroup, ItemModifier and Discount types carry the line-level
 * detail. Every property's JSON key is fixed by @SerializedName, so Kotlin property names can be
 * renamed freely but the key strings cannot change. Discount is used both for the receipt-wide
 * list and for each item's own list.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt

import app.model.CardBrand2
import app.model.DiscountType
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutoAdjustmentReceiptData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Money amounts (subtotal, tax, tip, total) stay as the strings received, so no arithmetic or
 * rounding happens here. Gson builds instances without calling this constructor, so a key missing
 * from the JSON can leave even a non-nullable property null. The nullable types mark fields that
 * may legitimately be absent, such as tip, authCode or the card details.
 */
data class Receipt(
    @SerializedName(value = "companyName")
    val companyName: String,
    @SerializedName(value = "merchantName")
    val merchantName: String,
    @SerializedName(value = "address")
    val address: Address,
    @SerializedName(value = "automaticAdjustment")
    val automaticAdjustment: AutoAdjustmentReceiptData?,
    @SerializedName(value = "transactionNumber")
    val transactionNumber: String,
    @SerializedName(value = "date")
    val date: Date,
    @SerializedName(value = "result")
    val result: String,
    @SerializedName(value = "authCode")
    val authCode: String?,
    @SerializedName(value = "transactionMethod")
    val transactionMethod: String,
    @SerializedName(value = "transactionType")
    val transactionType: String,
    @SerializedName(value = "card")
    val card: String?,
    @SerializedName(value = "cardType")
    val cardType: CardBrand2?,
    @SerializedName(value = "cardholderName")
    val cardholderName: String?,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName(value = "discounts")
    val discounts: List<Discount>,
    @SerializedName(value = "subtotal")
    val subtotal: String,
    @SerializedName(value = "tax")
    val tax: String,
    @SerializedName(value = "tip")
    val tip: String?,
    @SerializedName(value = "total")
    val total: String,
    @SerializedName(value = "signatureUrl")
    val signatureUrl: String?,
    @SerializedName(value = "applicationPreferredName")
    val applicationPreferredName: String?,
    @SerializedName(value = "applicationLabel")
    val applicationLabel: String?,
    @SerializedName(value = "declineMessage")
    val declineMessage: String?,
    @SerializedName(value = "entryMethod")
    val entryMethod: String?,
    @SerializedName(value = "entryMode")
    val entryMode: String?,
    @SerializedName(value = "cardholderVerificationMethod")
    val cardholderVerificationMethod: String?,
    @SerializedName(value = "merchantId")
    val merchantId: String?,
    @SerializedName(value = "terminalId")
    val terminalId: String?,
    @SerializedName(value = "applicationIdentifier")
    val applicationIdentifier: String?,
    @SerializedName(value = "network")
    val network: String?
) {
    // Every part may be null. The Kotlin names street and zipCode differ from their JSON keys
    // streetAddress and zip.
    data class Address(
        @SerializedName(value = "streetAddress")
        val street: String?,
        @SerializedName(value = "city")
        val city: String?,
        @SerializedName(value = "state")
        val state: String?,
        @SerializedName(value = "zip")
        val zipCode: String?,
    )

    // quantity is an integer but total is a string. The discounts list belongs to this item alone
    // and is separate from the receipt-level discounts.
    data class Item(
        @SerializedName("name")
        val name: String,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("total")
        val total: String,
        @SerializedName("discounts")
        val discounts: List<Discount>,
        @SerializedName("modifierGroups")
        val modifierGroups: List<ItemModifierGroup>
    )

    // Groups the modifiers chosen for an item under one heading name.
    data class ItemModifierGroup(
        @SerializedName("name")
        val name: String,
        @SerializedName("modifiers")
        val modifiers: List<ItemModifier>,
    )

    // price is an Int while the other amounts in this file are strings, so combining them needs a
    // conversion.
    data class ItemModifier(
        @SerializedName("name")
        val name: String,
        @SerializedName("price")
        val price: Int,
    )

    // Only this class marks its fields with @Expose, which matters only when the Gson instance is
    // built with excludeFieldsWithoutExposeAnnotation. percent may be null, while amount is always
    // present by type.
    data class Discount(
        @SerializedName("name")
        @Expose
        val name: String,

        @SerializedName("unit")
        @Expose
        val unit: DiscountType,

        @SerializedName("percent")
        @Expose
        val percent: String?,

        @SerializedName("amount")
        @Expose
        val amount: String
    )
}
