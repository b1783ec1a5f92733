package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import ml.j_2;
import ml.k_2;

import ll.l_2;

/**
 * Holds no state, so one shared INSTANCE serves every caller. The result of validateResponse is
 * returned as is.
 */
public final class ApiResponseValidator extends k_2 implements l_2 {

    public static final ApiResponseValidator INSTANCE = new ApiResponseValidator();

    public ApiResponseValidator() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        // An argument that is not c0_2 throws ClassCastException.
        Response res = (Response) obj;
        j_2.f(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(res);
    }
}
