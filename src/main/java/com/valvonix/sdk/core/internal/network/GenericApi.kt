/*
 * Declares one Retrofit call that downloads a file from a URL given per call.
 */
package com.valvonix.sdk.core.internal.network

import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface GenericApi {
    @GET
    suspend fun downloadFile(
        @Url url: String
    ): Response<ResponseBody>
}
