package app.category.remote;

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
    public final Object invoke(Object object) {
        // Any argument that is not a Response throws ClassCastException here; otherwise the result
        // comes from validateResponse.
        Response response = (Response) object;
        Intrinsics.checkNotNullParameter(response, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(response);
    }
}
