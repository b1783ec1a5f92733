package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import ml.j_2;
import ml.k_2;

import ll.l_2;

/**
 * Same body as ApiResponseValidator, kept as its own shared singleton.
 */
public final class ApiResponseChecker extends k_2 implements l_2 {

    public static final ApiResponseChecker INSTANCE = new ApiResponseChecker();

    public ApiResponseChecker() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        Response res = (Response) obj;
        j_2.f(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(res);
    }
}
