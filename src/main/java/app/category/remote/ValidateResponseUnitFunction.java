package app.category.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

public final class ValidateResponseUnitFunction extends ml.k_2 implements ll.l_2 {
    public static final ValidateResponseUnitFunction INSTANCE = new ValidateResponseUnitFunction();

    public ValidateResponseUnitFunction() {
        super(1);
    }

    @Override
    public final Object i(Object object) {
        // Same body as ValidateResponseFunction; an argument that is not a c0_2 throws
        // ClassCastException here.
        Response response = (Response) object;
        ml.j_2.f(response, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(response);
    }
}
