/*
 * Stateless Kotlin function object, shared as INSTANCE, that checks that a Retrofit Response is
 * non-null and returns the result of validateResponse for it. It behaves the same as
 * CheckResponseLambda.
 */
package app.company.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateResponseLambda extends Lambda implements Function1 {
    public static final ValidateResponseLambda INSTANCE = new ValidateResponseLambda();

    @Override
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "res");

        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(apiResponse);
    }

    public ValidateResponseLambda() {
        super(1);
    }
}
