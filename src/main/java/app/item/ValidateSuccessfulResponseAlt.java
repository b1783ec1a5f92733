/*
 * The same steps as ValidateSuccessfulResponse: the Retrofit Response goes to
 * validateResponseSuccessful, and its result is returned as is; INSTANCE is one shared stateless
 * object.
 */
package app.item;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateSuccessfulResponseAlt extends Lambda implements Function1 {
    public static final ValidateSuccessfulResponseAlt INSTANCE = new ValidateSuccessfulResponseAlt();

    public ValidateSuccessfulResponseAlt() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        // A null response is rejected at this point, before the helper runs.
        Intrinsics.checkNotNullParameter(apiResponse, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(apiResponse);
    }
}
