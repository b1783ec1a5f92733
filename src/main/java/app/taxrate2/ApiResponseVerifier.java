/*
 * Runs validateResponse from SwipeSimpleApiV4ErrorUtilKt on a Retrofit Response and returns the
 * result. It is stateless and reached through INSTANCE; any argument other than a Response fails
 * the cast, and null fails the null check after it.
 */
package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ApiResponseVerifier extends Lambda implements Function1 {

    public static final ApiResponseVerifier INSTANCE = new ApiResponseVerifier();

    public ApiResponseVerifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Response res = (Response) obj;
        Intrinsics.checkNotNullParameter(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(res);
    }
}
