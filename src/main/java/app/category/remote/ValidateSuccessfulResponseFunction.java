package app.category.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

public final class ValidateSuccessfulResponseFunction extends ml.k_2 implements ll.l_2 {
    public static final ValidateSuccessfulResponseFunction INSTANCE = new ValidateSuccessfulResponseFunction();

    public ValidateSuccessfulResponseFunction() {
        super(1);
    }

    @Override
    public final Object i(Object object) {
        Response response = (Response) object;
        ml.j_2.f(response, "res");
        // Calls validateResponseSuccessful rather than validateResponse, unlike the other validate
        // functions here; keep them distinct.
        return SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(response);
    }
}
