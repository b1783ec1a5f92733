package app.taxrate2

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import io.reactivex.Single
import retrofit2.Response

/**
 * The body of a successful response; any other response fails with the server's message.
 */
fun <T> Single<Response<T>>.valueIfSucceeded(): Single<T> =
    flatMap { SwipeSimpleApiV4ErrorUtilKt.validateResponse(it) }

/**
 * The response itself when it succeeded; any other response fails with the server's message.
 */
fun <T> Single<Response<T>>.throwIfFailed(): Single<Response<T>> =
    flatMap { SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(it).toSingleDefault(it) }
