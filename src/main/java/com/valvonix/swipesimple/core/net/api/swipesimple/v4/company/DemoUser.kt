/*
 * Gson model of a JSON object whose user key holds a demo account's email, full name and temporary
 * password.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.company

import com.google.gson.annotations.SerializedName

data class DemoUser(@SerializedName("user") val user: User) {
    data class User(
        @SerializedName("email") val emailAddress: String,
        @SerializedName("fullName") val name: String,
        @SerializedName("temporaryPassword") val tempPassword: String
    )
}
