package app.receipt2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument function that hands an API response to validateResponse; an argument that is not
 * a Response fails the cast.
 */
public final class ResponseValidator extends Lambda implements Function1 {
    public static final ResponseValidator INSTANCE = new ResponseValidator();

    public ResponseValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(apiResponse);
    }
}
