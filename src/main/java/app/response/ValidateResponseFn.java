/*
 * Wraps the shared response validation helper as a Kotlin one-argument function, so a Retrofit
 * response can be checked inside a reactive chain; whatever the helper returns or throws passes
 * straight through.
 */
package app.response;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateResponseFn extends Lambda implements Function1 {
    public static final ValidateResponseFn instance = new ValidateResponseFn();

    @Override
    public final Object invoke(Object o) {
        Response res = (Response) o;
        // A null response fails here with a named parameter before reaching the helper.
        Intrinsics.checkNotNullParameter(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(res);
    }

    public ValidateResponseFn() {
        super(1);
    }
}
