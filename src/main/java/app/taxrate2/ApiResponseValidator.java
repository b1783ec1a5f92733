/*
 * Applies SwipeSimpleApiV4ErrorUtilKt.validateResponse to a Retrofit Response and returns its
 * result as the function's output. The class has no fields besides INSTANCE, and a null Response
 * throws at checkNotNullParameter before validateResponse sees it.
 */
package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ApiResponseValidator extends Lambda implements Function1 {

    public static final ApiResponseValidator INSTANCE = new ApiResponseValidator();

    public ApiResponseValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not Response throws ClassCastException.
        Response res = (Response) obj;
        Intrinsics.checkNotNullParameter(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(res);
    }
}
