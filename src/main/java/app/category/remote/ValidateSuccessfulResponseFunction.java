/*
 * Stateless wrapper that checks a Retrofit response with validateResponseSuccessful rather than
 * validateResponse and returns that function's result, so the shared INSTANCE can be reused.
 */
package app.category.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateSuccessfulResponseFunction extends Lambda implements Function1 {
    public static final ValidateSuccessfulResponseFunction INSTANCE = new ValidateSuccessfulResponseFunction();

    public ValidateSuccessfulResponseFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Response response = (Response) object;
        // A null response fails this check before validateResponseSuccessful is called.
        Intrinsics.checkNotNullParameter(response, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(response);
    }
}
