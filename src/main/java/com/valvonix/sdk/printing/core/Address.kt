/*
 * Holds a postal address as four plain string fields.
 */
package com.valvonix.sdk.printing.core

data class Address(
    val street: String,
    val city: String,
    val state: String,
    val zip: String,
)
