/*
 * Stateless Kotlin function object, shared as INSTANCE, that takes a Retrofit Response and returns
 * whatever validateResponse yields for it. A null response throws before validation.
 */
package app.company.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckResponseLambda extends Lambda implements Function1 {
    public static final CheckResponseLambda INSTANCE = new CheckResponseLambda();

    @Override
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(apiResponse);
    }

    public CheckResponseLambda() {
        super(1);
    }
}
