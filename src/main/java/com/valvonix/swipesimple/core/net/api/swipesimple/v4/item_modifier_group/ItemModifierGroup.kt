/*
 * Gson-mapped modifier group that carries its ItemModifier entries and is returned inside the list
 * that ItemModifierGroupApi fetches.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a missing key can leave a non-null property null at runtime.
 */
data class ItemModifierGroup(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("shouldPrompt") val shouldPrompt: Boolean,
    @SerializedName("minimumRequired") val minimumRequired: Int,
    @SerializedName("maximumAllowed") val maximumAllowed: Int,
    @SerializedName("modifiers") val modifiers: List<ItemModifier>,
)
