/*
 * Gson body that nests a new password and its confirmation under a user JSON object; the two are
 * not compared here.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.password

import com.google.gson.annotations.SerializedName

data class PasswordUpdate(
        @SerializedName("user")
        val user: User
) {
    data class User(
            @SerializedName("password")
            val password: String,

            @SerializedName("passwordConfirmation")
            val passwordConfirmation: String
    )
}
