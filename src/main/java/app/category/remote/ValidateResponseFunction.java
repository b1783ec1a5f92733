package app.category.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

public final class ValidateResponseFunction extends ml.k_2 implements ll.l_2 {
    public static final ValidateResponseFunction INSTANCE = new ValidateResponseFunction();

    public ValidateResponseFunction() {
        super(1);
    }

    @Override
    public final Object i(Object object) {
        // Any argument that is not a c0_2 throws ClassCastException here; otherwise the result
        // comes from validateResponse.
        Response response = (Response) object;
        ml.j_2.f(response, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(response);
    }
}
