/*
 * Stateless singleton that rejects a null Retrofit Response, then returns the value of
 * SwipeSimpleApiV4ErrorUtilKt.validateResponse for it unchanged. It behaves exactly like
 * ValidateResponseFirst and ValidateResponseSecond, and any caller can reuse its INSTANCE.
 */
package app.discount.service;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateResponseThird extends Lambda implements Function1 {
    public static final ValidateResponseThird INSTANCE = new ValidateResponseThird();

    public ValidateResponseThird() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(apiResponse);
    }

}
