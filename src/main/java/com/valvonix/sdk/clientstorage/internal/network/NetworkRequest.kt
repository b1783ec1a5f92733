/*
 * Sends session requests to the storage service and reports each result only through an onComplete
 * callback. Open, close and add-content calls run synchronously on a single worker thread fed by a
 * fair queue, so they go out one at a time in submission order and call back on that worker.
 * Single-shot uploads skip that queue and use Retrofit's asynchronous enqueue. Every call builds a
 * fresh Retrofit API for the session's base URL over one shared OkHttp client that logs full
 * bodies and a Gson converter limited to @Expose fields.
 */
package com.valvonix.sdk.clientstorage.internal.network

import com.valvonix.sdk.clientstorage.Logging
import com.valvonix.sdk.clientstorage.Session
import com.valvonix.sdk.clientstorage.internal.base.BaseSession
import com.valvonix.sdk.clientstorage.internal.interfaces.ClientStorageContent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object NetworkRequest: com.valvonix.sdk.clientstorage.internal.interfaces.NetworkRequest {

    private const val CORE_THREAD_POOL_SIZE = 1
    private const val MAXIMUM_THREAD_POOL_SIZE = 1
    private const val QUEUE_CAPACITY = 100
    private const val THREAD_KEEP_ALIVE_TIME: Long = 30

    private val requestQueue: ArrayBlockingQueue<Runnable> = ArrayBlockingQueue(QUEUE_CAPACITY, true)
    /**
     * One thread with up to 100 waiting tasks: with one running and 100 queued, a further execute
     * throws RejectedExecutionException under the default abort policy.
     */
    private val threadPoolExecutor = ThreadPoolExecutor(
            CORE_THREAD_POOL_SIZE,
            MAXIMUM_THREAD_POOL_SIZE,
            THREAD_KEEP_ALIVE_TIME,
            TimeUnit.SECONDS,
            requestQueue
    )

    private val interceptorLogger = object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Logging.INSTANCE.`d$client_storage_release`(message)
        }
    }

    private val interceptor = HttpLoggingInterceptor(interceptorLogger).apply {
        // BODY logs headers plus full request and response bodies, uploaded content included, to
        // the debug logger.
        level = HttpLoggingInterceptor.Level.BODY
    }

    private val client: OkHttpClient = OkHttpClient.Builder().run {
        addInterceptor(interceptor)
        retryOnConnectionFailure(true)
        build()
    }

    private val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    private val factory = GsonConverterFactory.create(gson)

    // A new API instance is built for each request, bound to the session's base URL
    private fun getClientStorageApi(baseUrl: String): ClientStorageApi =
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(factory)
                    .build()
                    .create(ClientStorageApi::class.java)

    override fun openSession(
            session: BaseSession,
            onComplete: (String?) -> Unit
    ) {
        Logging.INSTANCE.`d$client_storage_release`("called openSession (session=$session)")

        threadPoolExecutor.execute {
            // Any exception becomes a null response.
            val response = try {
                getClientStorageApi(session.baseUrl).openSession(session).execute()
            } catch (e: Exception) {
                null
            }
            // Example: 201 with a body gives its id; 404, an empty body or a thrown exception give
            // null.
            val successRange = 200 until 300
            val httpStatus = response?.code()
            val sessionId = if (httpStatus != null && httpStatus in successRange) {
                response?.body()?.id
            } else null

            Logging.INSTANCE.`d$client_storage_release`("called openSession (session=$session): sessionId=$sessionId")
            onComplete(sessionId)
        }
    }

    override fun closeSession(session: BaseSession, onComplete: (Session.State) -> Unit) {
        Logging.INSTANCE.`d$client_storage_release`("called closeSession (session=$session)")

        threadPoolExecutor.execute {
            // Needs a session id; without one no request is made and the session ends ERRORED.
            session.sessionId?.let { sessionId ->
                val response = try {
                    getClientStorageApi(session.baseUrl).closeSession(sessionId).execute()
                } catch (e: IOException) {
                    null
                }
                // Example: 204 or 410 give CLOSED; 500 or an IOException give ERRORED.
                // session.state is not changed here.
                val actualState = if (response != null) {
                    val httpStatus = response.code()
                    when {
                        httpStatus in 200 until 300 -> Session.State.CLOSED
                        // 410 (Gone) means the session is already closed
                        httpStatus == 410 -> Session.State.CLOSED
                        else -> Session.State.ERRORED
                    }
                } else {
                    Session.State.ERRORED
                }

                Logging.INSTANCE.`d$client_storage_release`("called closeSession (session=$session): state=$actualState")
                onComplete(actualState)
            } ?: onComplete(Session.State.ERRORED)
        }
    }

    override fun addContent(
            session: BaseSession,
            content: ClientStorageContent,
            onComplete: (isSuccess: Boolean) -> Unit
    ) {
        Logging.INSTANCE.`d$client_storage_release`("called addContent (session=$session content=$content)")

        threadPoolExecutor.execute {
            // Without a session id no request is sent and the callback gets false.
            session.sessionId?.let { sessionId ->
                val response = try {
                    getClientStorageApi(session.baseUrl).addContent(
                            id = sessionId,
                            contentType = content.contentType,
                            filename = content.filename,
                            body = content.body
                    ).execute()
                } catch (e: IOException) {
                    null
                }
                val httpStatus = response?.code()
                val isSuccess = httpStatus != null && httpStatus in 200 until 300
                // A 403 marks the session CLOSED before the callback runs, while the reported
                // result stays false.
                if (!isSuccess && httpStatus == 403) { session.state.update(Session.State.CLOSED) }

                Logging.INSTANCE.`d$client_storage_release`("called addContent (session=$session content=$content): isSuccess=$isSuccess")
                onComplete(isSuccess)
            } ?: onComplete(false)
        }
    }

    override fun addSingleContent(
            fileName: String,
            session: BaseSession,
            onComplete: (isSuccess: Boolean) -> Unit
    ) {
        Logging.INSTANCE.`d$client_storage_release`("called addSingleContent (fileName=$fileName session=$session)")

        // Not sent through the worker queue, so it can run alongside queued requests; the API is
        // built on the caller's thread.
        getClientStorageApi(session.baseUrl).addSingleContent(
                fileName = fileName,
                session = session
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only 201 counts as success; 200 or 204 report false.
                val isSuccess = response.code() == 201

                Logging.INSTANCE.`d$client_storage_release`("called addSingleContent (fileName=$fileName session=$session): isSuccess=$isSuccess")
                onComplete(isSuccess)
            }

            // Reached on network errors or a cancelled call; it reports false just like a non-201
            // response.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logging.INSTANCE.`d$client_storage_release`("called addSingleContent (fileName=$fileName session=$session): isSuccess=false")
                onComplete(false)
            }
        })
    }
}
