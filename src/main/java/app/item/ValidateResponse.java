/*
 * Checks an HTTP Response from Retrofit by passing it to validateResponse and returning that
 * helper's result; the shared INSTANCE holds no state.
 */
package app.item;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateResponse extends Lambda implements Function1 {
    public static final ValidateResponse INSTANCE = new ValidateResponse();

    public ValidateResponse() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        // A null response fails here, before the helper is called.
        Intrinsics.checkNotNullParameter(apiResponse, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(apiResponse);
    }
}
