/*
 * Stateless singleton function that passes a Retrofit Response to
 * SwipeSimpleApiV4ErrorUtilKt.validateResponse and returns that result unchanged. A null response
 * fails the parameter check before validation. ValidateResponseSecond and ValidateResponseThird
 * have the same body.
 */
package app.discount.service;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateResponseFirst extends Lambda implements Function1 {
    public static final ValidateResponseFirst INSTANCE = new ValidateResponseFirst();

    public ValidateResponseFirst() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(apiResponse);
    }

}
