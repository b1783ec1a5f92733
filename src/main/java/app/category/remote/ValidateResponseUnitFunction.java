/*
 * Another stateless wrapper that passes a Retrofit response to validateResponse, exposed as a
 * reusable INSTANCE.
 */
package app.category.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateResponseUnitFunction extends Lambda implements Function1 {
    public static final ValidateResponseUnitFunction INSTANCE = new ValidateResponseUnitFunction();

    public ValidateResponseUnitFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // Same body as ValidateResponseFunction; an argument that is not a Response throws
        // ClassCastException here.
        Response response = (Response) object;
        // A null response fails here, so validateResponse always receives a non-null argument.
        Intrinsics.checkNotNullParameter(response, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(response);
    }
}
