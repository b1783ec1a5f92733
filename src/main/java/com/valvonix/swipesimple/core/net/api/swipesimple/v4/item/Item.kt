/*
 * Maps the item JSON of the v4 API to Kotlin types through Gson field-name annotations. Item is
 * the shape the server returns. UPDATE wraps a CreateFields under an "item" key and is the request
 * body for both creating and updating items. Linked categories, modifier groups and tax rates
 * appear only as objects that hold an id.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Several property names differ from their JSON keys: quantity reads "onHandCount", isTracked
 * reads "trackInventory" and itemModifierGroupIds reads "modifierGroups", so renaming a property
 * leaves the wire format unchanged.
 */
data class Item(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("taxable")
    val isTaxable: Boolean,
    @SerializedName("status")
    val status: ItemStatus,
    @SerializedName("onHandCount")
    val quantity: Long,
    @SerializedName("trackInventory")
    val isTracked: Boolean,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("updatedAt")
    val updatedAt: Date?,
    @SerializedName("categories")
    val categories: List<Category>?,
    @SerializedName("initials")
    val initials: String?,
    @SerializedName("modifierGroups")
    val itemModifierGroupIds: List<ItemModifierGroupId>,
    @SerializedName("taxableAssignment")
    val taxableAssignment: TaxableAssignment,
    @SerializedName("taxRates")
    val taxRateIds: List<ItemTaxRateId>
) {
    /**
     * Holds only the category id.
     */
    data class Category(
        @SerializedName("id")
        val id: String
    )

    data class ItemModifierGroupId(
        @SerializedName("id")
        val id: String
    )

    data class ItemTaxRateId(
        @SerializedName("id")
        val id: String
    )

    /**
     * Request envelope whose single "item" key carries the fields. createItem and updateItem in
     * ItemApi both send it.
     */
    data class UPDATE(
        @SerializedName("item")
        val item: CreateFields
    )

    /**
     * Writable subset of Item, with no id, image, timestamps, modifier groups or tax settings.
     * quantity and isTracked are nullable here even though they are required on Item.
     */
    data class CreateFields(
        @SerializedName("name")
        val name: String,
        @SerializedName("sku")
        val sku: String?,
        @SerializedName("price")
        val price: Int,
        @SerializedName("taxable")
        val isTaxable: Boolean,
        @SerializedName("status")
        val status: ItemStatus,
        @SerializedName("onHandCount")
        val quantity: Long?,
        @SerializedName("trackInventory")
        val isTracked: Boolean?,
        @SerializedName("categories")
        val categories: List<Category>?,
    )

    enum class ItemStatus {
        UNKNOWN,
        ACTIVE,
        REMOVED
    }

    /**
     * Three-way tax setting that is sent next to the plain isTaxable flag.
     */
    enum class TaxableAssignment {
        NONTAXABLE,
        PROMPT,
        TAXABLE
    }
}
