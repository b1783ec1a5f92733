/*
 * Wraps each Retrofit call whose declared result is ApiResult so that both of its callback paths
 * finish through onResponse, handing the caller a result value instead of an exception. get
 * accepts only Call<ApiResult<S, E>> and chooses how errors are decoded once per service method.
 * ResultCallAdapter then wraps every call in a ResultCall. ResultCall passes cancel, request and
 * timeout through to the wrapped call and maps its response or failure into an ApiResult.
 */
package adapter

import app.result.ApiResult
import auth.UnauthorizedException
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.Strings
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter for suspend functions that return ApiResult<T, E>: the call never throws, its outcome
 * is one of the ApiResult cases. A non-2xx body is read as E; when E is a Throwable it is built from
 * the first entry of the body's "errors" array (401 and 403 give an UnauthorizedException).
 */
class ResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next adapter factory; Retrofit presents a suspend
        // function's result type here wrapped in Call.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) {
            return null
        }
        val successType = getParameterUpperBound(0, resultType)
        val errorType = getParameterUpperBound(1, resultType)
        // For any other E, the first registered converter that can produce E decodes the error
        // body, and Retrofit throws at lookup if no converter can.
        val errorConverter: Converter<ResponseBody, Any>? =
            if (Throwable::class.java.isAssignableFrom(getRawType(errorType))) null
            else retrofit.nextResponseBodyConverter(null, errorType, annotations)
        return ResultCallAdapter<Any, Any>(successType, errorConverter)
    }

    private class ResultCallAdapter<T, E>(
        private val successType: Type,
        private val errorConverter: Converter<ResponseBody, E>?
    ) : CallAdapter<T, Call<ApiResult<T, E>>> {

        override fun responseType(): Type = successType

        override fun adapt(call: Call<T>): Call<ApiResult<T, E>> = ResultCall(call, successType, errorConverter)
    }

    private class ResultCall<T, E>(
        private val delegate: Call<T>,
        private val successType: Type,
        private val errorConverter: Converter<ResponseBody, E>?
    ) : Call<ApiResult<T, E>> {

        override fun enqueue(callback: Callback<ApiResult<T, E>>) {
            delegate.enqueue(object : Callback<T> {
                // Every HTTP response, 4xx and 5xx included, reaches the caller as a successful
                // Response whose body is the ApiResult.
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Lost connections and timeouts are IOExceptions and become NetworkError; any
                    // other throwable becomes UnknownError.
                    val result: ApiResult<T, E> = if (t is IOException) ApiResult.NetworkError(t) else ApiResult.UnknownError(t)
                    callback.onResponse(this@ResultCall, Response.success(result))
                }
            })
        }

        @Suppress("UNCHECKED_CAST")
        private fun toResult(response: Response<T>): ApiResult<T, E> {
            if (response.isSuccessful) {
                val body = response.body()
                return when {
                    // A 204 reply has a null body: it becomes Success(Unit) for ApiResult<Unit, E>
                    // and UnknownError for any other success type.
                    body != null -> ApiResult.Success(body)
                    successType == Unit::class.java -> ApiResult.Success(Unit as T)
                    else -> ApiResult.UnknownError(IllegalStateException("Empty response body"))
                }
            }
            val errorBody = response.errorBody()
            if (errorConverter == null) {
                // string() consumes the error body, and a missing body leaves errorThrowable with
                // only the unknown-error message to use.
                return ApiResult.ServerError(errorThrowable(response.code(), errorBody?.string()) as E, response.code())
            }
            // A missing body or a failed conversion falls back to HttpError, so the status code is
            // still reported.
            val error = try {
                errorBody?.let { errorConverter.convert(it) }
            } catch (e: Exception) {
                null
            }
            return if (error != null) ApiResult.ServerError(error, response.code())
            else ApiResult.HttpError(HttpException(response), response.code())
        }

        private fun errorThrowable(code: Int, body: String?): Throwable {
            val message = try {
                // Example: a 402 whose body has an errors array starting with "Card declined"
                // gives Throwable("Card declined"). A non-JSON or empty body throws inside the try
                // and gives Strings.error_unknown instead.
                JSONObject(body ?: "").getJSONArray(Strings.errors).optString(0, null)
            } catch (e: Exception) {
                null
            } ?: Strings.error_unknown
            return if (code == 401 || code == 403) UnauthorizedException(message) else Throwable(message)
        }

        override fun clone(): Call<ApiResult<T, E>> = ResultCall(delegate.clone(), successType, errorConverter)

        /**
         * Only enqueue is supported, and it is the path Retrofit's suspend support takes; a
         * blocking execute fails at once.
         */
        override fun execute(): Response<ApiResult<T, E>> = throw UnsupportedOperationException("ResultCall is only enqueued")

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
