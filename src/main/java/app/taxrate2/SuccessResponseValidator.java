/*
 * Passes a Retrofit Response to validateResponseSuccessful, not to validateResponse as the
 * neighbouring response functions do, and returns its result. INSTANCE is stateless, and null
 * input throws at checkNotNullParameter before that call.
 */
package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class SuccessResponseValidator extends Lambda implements Function1 {

    public static final SuccessResponseValidator INSTANCE = new SuccessResponseValidator();

    public SuccessResponseValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Response res = (Response) obj;
        Intrinsics.checkNotNullParameter(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(res);
    }
}
