/*
 * Creates Retrofit SessionApi clients that convert JSON with Gson over OkHttp. One shared OkHttp
 * client, with connection retry and 30-second read and write timeouts, backs both fixed-URL
 * instances. newCustomInstance derives its own client from that one, changing only the timeouts.
 */
package com.valvonix.sdk.clientstorage.session

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import java.util.Objects
import java.util.concurrent.TimeUnit

internal object SessionApiFactory {

    // Timeouts are 30 seconds.
    private const val DEFAULT_READ_TIMEOUT_MS = 30_000L
    private const val DEFAULT_WRITE_TIMEOUT_MS = 30_000L

    private val okHttpClient = OkHttpClient.Builder().apply {
        retryOnConnectionFailure(true)
        readTimeout(DEFAULT_READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        writeTimeout(DEFAULT_WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }.build()

    /**
     * Built once and reused by every SessionApi this factory creates.
     */
    private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create(Gson())

    private fun buildSessionApi(
        baseUrl: String,
        client: OkHttpClient
    ): SessionApi = Retrofit.Builder().apply {
        baseUrl(baseUrl)
        client(Objects.requireNonNull(client, "client == null"))
        addConverterFactory(gsonConverterFactory)
    }.build().create(SessionApi::class.java)

    fun newCustomInstance(
        baseUrl: HttpUrl,
        readTimeoutMs: Long? = null,
        writeTimeoutMs: Long? = null
    ): SessionApi {
        // newBuilder copies the shared client's settings, so the retry call here repeats what it
        // already has, and the new client shares its connection pool.
        val okHttpClient = okHttpClient.newBuilder().apply {
            retryOnConnectionFailure(true)
            // A null timeout falls back to 30 000 ms; for example readTimeoutMs = 5_000 with
            // writeTimeoutMs = null gives 5 s reads and 30 s writes.
            readTimeout(readTimeoutMs ?: DEFAULT_READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            writeTimeout(writeTimeoutMs ?: DEFAULT_WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }.build()
        return buildSessionApi(baseUrl.toString(), okHttpClient)
    }

    /** The swipesimple.clientStorageBaseUrl system property, when set, replaces the production URL. */
    fun newInstance(): SessionApi {
        // The property is read on each call, so instances created later pick up a changed value.
        return buildSessionApi(System.getProperty("swipesimple.clientStorageBaseUrl", "https://gateway.east.srv.sdk-vendor.example/clientstorage/"), okHttpClient)
    }

    fun newStagingInstance(): SessionApi {
        return buildSessionApi("https://gateway.staging.east.srv.sdk-vendor.example/clientstorage/", okHttpClient)
    }
}
