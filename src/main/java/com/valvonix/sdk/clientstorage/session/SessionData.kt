/*
 * Request body for opening a session, in which Gson writes each property under its SerializedName
 * key. The last three properties are nullable, and the plain Gson() used by the factory leaves
 * null fields out of the JSON.
 */
package com.valvonix.sdk.clientstorage.session

import com.google.gson.annotations.SerializedName

internal data class SessionData(
    @SerializedName("useCase")
    val useCase: String,

    @SerializedName("clientId")
    val clientId: String,

    @SerializedName("applicationName")
    val applicationName: String,

    @SerializedName("applicationVersion")
    val applicationVersion: String,

    @SerializedName("applicationPlatform")
    val applicationPlatform: String,

    @SerializedName("platformVersion")
    val platformVersion: String?,

    @SerializedName("deviceType")
    val deviceType: String?,

    @SerializedName("deviceId")
    val deviceId: String?
)
