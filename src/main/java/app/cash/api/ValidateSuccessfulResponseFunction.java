/*
 * Adapts successful-response validation to a Kotlin one-argument function: invoke casts its
 * argument to a Retrofit Response, rejects null, and returns whatever validateResponseSuccessful
 * returns.
 */
package app.cash.api;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Validates that an API response was successful.
public final class ValidateSuccessfulResponseFunction extends Lambda implements Function1 {
    /**
     * Shared instance; the function holds no state.
     */
    public static final ValidateSuccessfulResponseFunction INSTANCE = new ValidateSuccessfulResponseFunction();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Response res = (Response) o;
        Intrinsics.checkNotNullParameter(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(res);
    }

    public ValidateSuccessfulResponseFunction() {
        // Declares arity one for the Kotlin Lambda base.
        super(1);
    }
}
