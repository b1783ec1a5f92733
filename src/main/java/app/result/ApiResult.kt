package app.result

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import java.io.IOException

/**
 * Outcome of a call through the ValvoNix-response Retrofit instance (see ResponseCallAdapterFactory).
 * A 2xx reply is Success, a non-2xx reply with a readable error body is ServerError, one without is
 * HttpError, an I/O failure is NetworkError and anything else UnknownError. Idle and Loading are
 * the states screens hold before and while a call runs.
 */
sealed class ApiResult<out T, out E> {

    object Idle : ApiResult<Nothing, Nothing>()

    object Loading : ApiResult<Nothing, Nothing>()

    data class Success<T>(val data: T) : ApiResult<T, Nothing>()

    data class ServerError<E>(val body: E, val code: Int) : ApiResult<Nothing, E>()

    data class HttpError(val error: Throwable, val code: Int) : ApiResult<Nothing, Nothing>()

    data class NetworkError(val error: IOException) : ApiResult<Nothing, Nothing>()

    data class UnknownError(val error: Throwable) : ApiResult<Nothing, Nothing>()
}

/**
 * Keeps the outcome and replaces a list envelope by its items.
 */
fun <T, E> ApiResult<SwipeSimpleApiV4List<T>, E>.unwrap(): ApiResult<List<T>, E> = when (this) {
    is ApiResult.Success -> ApiResult.Success(data.listItems)
    is ApiResult.ServerError -> this
    is ApiResult.HttpError -> this
    is ApiResult.NetworkError -> this
    is ApiResult.UnknownError -> this
    ApiResult.Idle -> ApiResult.Idle
    ApiResult.Loading -> ApiResult.Loading
}
