/*
 * Retrofit endpoints for the storage service, resolved against each session's base URL. They open
 * a session, add content to it by id, close it by id, or post a session with one filename in a
 * single call.
 */
package com.valvonix.sdk.clientstorage.internal.network

import com.valvonix.sdk.clientstorage.internal.base.BaseSession
import com.valvonix.sdk.clientstorage.internal.network.models.OpenSessionResponse
import retrofit2.Call
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface ClientStorageApi {

    /**
     * closeNow defaults to true and is sent as the X-Close-Now header.
     */
    @POST(".")
    fun addSingleContent(
            @Header("X-Data-Filename") fileName: String?,
            @Header("X-Close-Now") closeNow: Boolean = true,
            @Body session: BaseSession
    ): Call<ResponseBody>


    @POST(".")
    fun openSession(
            @Body session: BaseSession
    ): Call<OpenSessionResponse>


    @DELETE("{id}")
    fun closeSession(
            @Path("id") id: String
    ): Call<ResponseBody>


    /**
     * Retrofit leaves out a header whose value is null, so missing contentType or filename sends
     * no header.
     */
    @PUT("{id}")
    fun addContent(
            @Path("id") id: String,
            @Header("ClientStorageContent-Type") contentType: String?,
            @Header("X-Filename") filename: String?,
            @Body body: RequestBody?
    ): Call<ResponseBody>
}
