package app.transaction.query;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

/**
 * Shared single instance that passes an API response through validateResponse and returns its
 * result.
 */
public final class ValidatedResponseMapper extends Lambda implements Function1 {
    public static final ValidatedResponseMapper INSTANCE = new ValidatedResponseMapper();

    public ValidatedResponseMapper() { super(1); }

    @Override
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        Intrinsics.f(apiResponse, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(apiResponse);
    }
}
