/*
 * Reusable Function1 that passes a Retrofit Response to
 * SwipeSimpleApiV4ErrorUtilKt.validateResponse and returns its result; validator is the shared
 * instance.
 */
package app.settings2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateResponse extends Lambda implements Function1 {
    public static final ValidateResponse validator = new ValidateResponse();

    public ValidateResponse() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Response res = (Response) obj;
        // A null response throws here, before validation.
        Intrinsics.checkNotNullParameter(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(res);
    }
}
