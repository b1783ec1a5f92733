/*
 * Describes the JSON body sent as a transaction's metadata, with nested data classes for line
 * items, their modifier groups, modifiers and taxes, and for discounts, tip and customer. Gson
 * maps each property to the key in its SerializedName annotation, so emailAddress and uuid are
 * written as userEmail and clientUuid.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.model

import app.model.DiscountType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers may leave out the parameters that default to null. They must pass all the others, even
 * when the value is null.
 */
data class TransactionMetadata(
    @SerializedName("transactionNumber") val transactionNumber: String? = null,
    @SerializedName("userEmail") val emailAddress: String?,
    @SerializedName("automaticAdjustment") val automaticAdjustment: AutomaticAdjustment? = null,
    @SerializedName("merchantReference") val merchantReference: String?,
    @SerializedName("clientUuid") val uuid: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("appVersion") val appVersion: String?,
    @SerializedName("osVersion") val osVersion: String?,
    @SerializedName("items") val items: List<TransactionItem>?,
    @SerializedName("discounts") val discounts: List<TransactionDiscount>?,
    @SerializedName("tip") val tip: TipMetadata? = null,
    @SerializedName("customer") val customer: CustomerMetadata? = null
) {
    /**
     * This property is declared in the class body, so equals, hashCode, toString and copy ignore
     * it, and copy always produces false. The private setter leaves it read-only outside the
     * class.
     */
    @SerializedName("takenOffline")
    var isTakenOffline = false
        private set

    /**
     * saveCard is a non-null Boolean, so it is always present as true or false.
     */
    data class CustomerMetadata(@SerializedName("id") val id: String?, @SerializedName("saveCard") val isSaveCard: Boolean)

    data class TransactionItem(
        @SerializedName("id") val id: String?,
        @SerializedName("sku") val sku: String?,
        @SerializedName("name") val name: String,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("price") val price: Int,
        @SerializedName("taxable") val isTaxable: Boolean,
        @SerializedName("discounts") val discounts: List<TransactionDiscount>,
        @SerializedName("modifierGroups") val modifierGroups: List<TransactionItemModifierGroup>,
        @SerializedName("taxes") val taxes: List<TaxMetadata>
    ) {
        /**
         * Each item carries the fixed itemType "item". Because it sits in the body, it plays no
         * part in item equality.
         */
        @SerializedName("itemType")
        val itemType: String = "item"
    }

    /**
     * Expose only affects Gson when it is built to exclude fields without the annotation. Unlike
     * the other fields, amount is a var and can change after construction.
     */
    data class TransactionDiscount(
        @SerializedName("id") @Expose val id: String?,
        @SerializedName("name") @Expose val name: String?,
        @SerializedName("unit") @Expose val unit: DiscountType,
        @SerializedName("percent") @Expose val percent: Int?,
        @SerializedName("amount") @Expose var amount: Int
    )

    data class TaxMetadata(@SerializedName("id") @Expose val id: String, @SerializedName("amount") @Expose val amount: Int, @SerializedName("rate") @Expose val rate: Float, @SerializedName("name") @Expose val name: String)

    data class TipMetadata(@SerializedName("amount") val amount: Int)

    data class TransactionItemModifierGroup(@SerializedName("id") @Expose val id: String, @SerializedName("name") @Expose val name: String, @SerializedName("modifiers") @Expose val modifiers: List<TransactionItemModifier>)

    data class TransactionItemModifier(@SerializedName("id") @Expose val id: String, @SerializedName("name") @Expose val name: String, @SerializedName("price") @Expose val price: Int)
}
