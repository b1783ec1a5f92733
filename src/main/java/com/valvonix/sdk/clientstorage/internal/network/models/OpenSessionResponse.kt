/*
 * Gson model for the reply to opening a session, mapping the JSON "id" field to id.
 */
package com.valvonix.sdk.clientstorage.internal.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OpenSessionResponse(
    @SerializedName("id")
    @Expose
    val id: String
)
