/*
 * Gson model for a session reply; the JSON key "id" is read into sessionId.
 */
package com.valvonix.sdk.clientstorage.session

import com.google.gson.annotations.SerializedName

internal data class SessionResponse(
    @SerializedName("id")
    val sessionId: String
)
