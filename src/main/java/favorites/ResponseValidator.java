/*
 * Adapts the shared response-validation helper to a one-argument function over a Retrofit Response
 * and returns whatever that helper returns. A null response throws at the parameter check before
 * the helper runs. It holds no state, so INSTANCE is shared.
 */
package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseValidator extends Lambda implements Function1 {

    public static final ResponseValidator INSTANCE = new ResponseValidator();

    public ResponseValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Response res = (Response) o;
        Intrinsics.checkNotNullParameter(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(res);
    }
}
