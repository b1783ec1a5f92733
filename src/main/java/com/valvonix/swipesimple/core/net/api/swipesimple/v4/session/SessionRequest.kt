/*
 * Gson sign-in request that puts email, password and a list of UserRole values under one user JSON
 * object.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.session

import app.model.UserRole
import com.google.gson.annotations.SerializedName

data class SessionRequest(
        @SerializedName("user")
        val user: User
) {
    /**
     * The role list can name several roles at once.
     */
    data class User(
            @SerializedName("email")
            val emailAddress: String,

            @SerializedName("password")
            val password: String,

            @SerializedName("roles")
            val roles: List<UserRole>
    )
}
