package app.cash.api;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Validates an API response.
public final class ValidateResponseFunction extends Lambda implements Function1 {
    /**
     * Holds no state, so the single INSTANCE can be shared by every caller.
     */
    public static final ValidateResponseFunction INSTANCE = new ValidateResponseFunction();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Anything other than a Response fails this cast; null passes the cast and is rejected by the
        // check naming res.
        Response res = (Response) o;
        Intrinsics.checkNotNullParameter(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(res);
    }

    public ValidateResponseFunction() {
        // Arity 1 tells Kotlin's Lambda base that invoke takes one argument.
        super(1);
    }
}
