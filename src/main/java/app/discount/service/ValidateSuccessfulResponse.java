/*
 * Stateless singleton function that checks a Retrofit Response is non-null and returns the result
 * of SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful for it. It differs from the
 * ValidateResponse classes only in calling this method in place of validateResponse.
 */
package app.discount.service;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateSuccessfulResponse extends Lambda implements Function1 {
    public static final ValidateSuccessfulResponse INSTANCE = new ValidateSuccessfulResponse();

    public ValidateSuccessfulResponse() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(apiResponse);
    }
}
