package favorites;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Stateless one-argument function that passes a response through validateResponse. Because it
 * holds no state, the single INSTANCE can be shared.
 */
public final class ResponseValidator extends k_2 implements l_2 {

    public static final ResponseValidator INSTANCE = new ResponseValidator();

    public ResponseValidator() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        Response res = (Response) o;
        j_2.f(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(res);
    }
}
