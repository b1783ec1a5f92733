package app.password;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared single instance that casts its argument to Response, so any other type throws here, and
 * returns whatever validateResponse gives back.
 */
public final class ValidateResponseFunction extends Lambda implements Function1 {

    public static final ValidateResponseFunction INSTANCE;

    static {
        ValidateResponseFunction validateresponsefunction = new ValidateResponseFunction();
        INSTANCE = validateresponsefunction;
    }

    public ValidateResponseFunction() {
      super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        Response response = (Response) p0;
        Intrinsics.checkNotNullParameter(response, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(response);
    }
}
