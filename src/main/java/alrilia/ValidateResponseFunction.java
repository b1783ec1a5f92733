/*
 * Stateless Function1 that casts its argument to a Retrofit Response and rejects null. It returns
 * whatever SwipeSimpleApiV4ErrorUtilKt.validateResponse yields for that response, and the shared
 * INSTANCE lets callers reuse one object instead of allocating a new one.
 */
package alrilia;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateResponseFunction extends Lambda implements Function1 {
    public static final ValidateResponseFunction INSTANCE = new ValidateResponseFunction();

    public ValidateResponseFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Response res = (Response) o;
        Intrinsics.checkNotNullParameter(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(res);
    }
}
