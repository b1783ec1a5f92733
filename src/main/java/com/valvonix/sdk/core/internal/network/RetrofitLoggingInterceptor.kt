/*
 * Builds one-line, JSON-like log strings for each OkHttp call and passes them to Logger. intercept
 * writes the request summary and logs it. It then strips the closing brace so the same builder can
 * take timing and the response summary, and logs again after chain.proceed returns. The
 * constructor flags decide how much each section holds. isPlaintext and isImage decide whether a
 * body is printed as text or replaced with a size note.
 */
package com.valvonix.sdk.core.internal.network

import com.valvonix.sdk.common.Logger
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * Logs what API is being called and what its request and response are.
 *
 * Note: This interceptor will buffer the entire body of the request or response in memory. This may impact performance
 * and incur additional memory consumption.
 *
 * @param isLoggingRequest           Set to true to enable logging requests.
 * @param isLoggingResponse          Set to true to enable logging responses.
 *
 */
class RetrofitLoggingInterceptor(
    private val isLoggingRequest: Boolean,
    private val isLoggingResponse: Boolean,
) : Interceptor {
    /**
     * Returns the requestLog section. Headers and body appear only when isLoggingRequest is true;
     * otherwise the section holds just the flag.
     */
    private fun buildRequestLog(
        request: Request,
    ): StringBuilder {
        val logBuffer = StringBuilder(", \"requestLog\": { ")

        logBuffer.append(" \"isLoggingRequest\":$isLoggingRequest")

        if (isLoggingRequest) {
            // request line
            val requestBody = request.body

            if (requestBody != null) {
                logBuffer.append(", \"Content-Type\":\"${requestBody.contentType()}\"")
                logBuffer.append(", \"Content-Length\":\"${requestBody.contentLength()}\"")
            }

            // headers
            val requestHeaders = request.headers
            // Content-Type and Content-Length are skipped because they are taken from the body
            // above. A header with several values shows only the last one, since OkHttp's
            // Headers.get returns that value.
            requestHeaders.names().filterNot {
                it.startsWith("Content-Type") ||
                    it.startsWith("Content-Length")
            }.forEach {
                // Authorization, Proxy-Authorization and Cookie, matched ignoring case, get a
                // placeholder instead of their value.
                val headerValue = if (isRedactedHeader(it)) "██" else requestHeaders[it]
                logBuffer.append(", \"$it\":\"$headerValue\"")
            }

            if (requestBody != null) {
                // request body
                val requestBodyBuffer = Buffer()
                requestBody.writeTo(requestBodyBuffer)

                var charset: Charset? = UTF8
                val contentType = requestBody.contentType()
                if (contentType != null) {
                    // charset(UTF8) falls back to UTF-8 when the media type names no charset, so
                    // charset is never null below.
                    charset = contentType.charset(UTF8)
                }

                logBuffer.append(if (isPlaintext(requestBodyBuffer) && !isImage(requestBody.contentType()))", \"requestBody\":" + requestBodyBuffer.readString(charset!!) else ", \"requestBody\":\"(binary ${requestBody.contentLength()}-byte body omitted)\"")
            }
        }
        logBuffer.append("}")
        return logBuffer
    }

    /**
     * Status code, message, URL and declared length are always written, but the body is added only
     * when isLoggingResponse is true. An unknown length shows as -1 and a missing body as null in
     * responseBodyLength.
     */
    private fun buildResponseLog(response: Response): StringBuilder {
        var responseBuffer = StringBuilder(", \"responseLog\": { ")
        responseBuffer.append("\"isLoggingResponse\":$isLoggingResponse")

        // response body
        val responseBody = response.body

        responseBuffer.append(", \"responseCode\":${response.code}")
        // An empty reason phrase, as HTTP/2 responses have, is written as an empty quoted string.
        responseBuffer.append(", \"responseMessage\":${if (response.message.isNotEmpty()) "\"${response.message}\"" else "\"\" "}")
        responseBuffer.append(", \"responseUrl\":\"${response.request.url}\"")
        responseBuffer.append(", \"responseBodyLength\":\"${responseBody?.contentLength()}-byte body\"")

        if (isLoggingResponse) {
            if (responseBody != null) {
                val source = responseBody.source()
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val responseBodyBuffer = source.buffer

                var charset: Charset? = UTF8
                val contentType = responseBody.contentType()
                if (contentType != null) {
                    charset = contentType.charset(UTF8)
                }

                // Reading from a clone leaves the source buffer intact, so the response body can
                // still be consumed after logging. The omitted-size note uses the buffered byte
                // count rather than the declared length.
                responseBuffer.append(if (isPlaintext(responseBodyBuffer) && !isImage(responseBody.contentType())) ", \"responseBody\":" + responseBodyBuffer.clone().readString(charset!!) else ", \"responseBody\":\"(binary ${responseBodyBuffer.size}-byte body omitted)\"")
            }
        }
        responseBuffer.append("}")
        return responseBuffer
    }

    /**
     * Treats a buffer as text if its first 16 code points, read from at most the first 64 bytes,
     * include no control character other than whitespace. For a 10-byte body byteCount is 10. An
     * empty buffer returns true at once because prefix is already exhausted.
     */
    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            // copies the first byteCount bytes, starting at offset 0, into prefix
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }

    /**
     * Logs twice per call: once with the request before it is sent, then with the request, timing
     * and response after it returns. With both flags false the request passes straight through
     * with no logging or timing.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var map = StringBuilder("networkLogs={")
        val request = chain.request()
        val response: Response

        if (isLoggingRequest || isLoggingResponse) {
            // request line
            val requestBody = request.body
            // connection() is null when no connection is available, as in an application
            // interceptor, and then an empty protocol is logged.
            val connection = chain.connection()
            val connectionProtocol = if (connection != null) {
                "\"${connection.protocol()}\""
            } else {
                "\"\" "
            }
            val requestStartMessage =
                "\"httpMethod\":\"${request.method}\", \"requestUrl\":\"${request.url}\", \"connectionProtocol\":$connectionProtocol, \"contentLength\":\"${requestBody?.contentLength()}-byte body\""
            map.append(requestStartMessage)
            map.append(buildRequestLog(request))
            map.append("}")
            Logger.d(map.toString())

            // Drops the closing brace just logged so the response fields continue the same object.
            map.deleteCharAt(map.lastIndex)

            // response part
            val tt1 = System.nanoTime()
            // The IO failure is reported through Logger.e, and the same exception is rethrown so
            // callers see the original error.
            try {
                response = chain.proceed(request)
            } catch (e: IOException) {
                map.append(", \"HTTP-FAILED-errorMessage\":\"$e\"")
                Logger.e("Exception will be thrown: an IO error occurred while executing the downstream network interceptor chain. Please refer to this error message for more information: ${e.message}Exception type: IOException.")
                val exceptionToBeThrown = e
                throw exceptionToBeThrown
            }
            val tt2 = System.nanoTime()
            // The time covers everything downstream of this interceptor. toMillis truncates, so
            // 1,900,000 ns logs as 1ms.
            val duration = TimeUnit.NANOSECONDS.toMillis(tt2 - tt1)
            map.append(", \"responseTime\":\"${duration}ms\"")
            map.append(buildResponseLog(response))
            map.append(" }")
            val message = map.toString()
            Logger.d(message)
        } else {
            response = chain.proceed(request)
        }

        return response
    }

    companion object {
        private val UTF8 = Charset.forName("UTF-8")

        private val REDACTED_HEADERS = setOf("Authorization", "Proxy-Authorization", "Cookie")

        private fun isRedactedHeader(name: String): Boolean {
            return REDACTED_HEADERS.any { it.equals(name, ignoreCase = true) }
        }

        /**
         * Only the top-level type counts: image/png matches, while a null media type does not.
         */
        private fun isImage(mediaType: MediaType?): Boolean {
            if (mediaType != null) {
                return mediaType.type == "image"
            }
            return false
        }
    }
}
