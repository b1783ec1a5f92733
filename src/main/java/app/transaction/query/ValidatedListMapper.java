/*
 * Passes a Retrofit response through validateResponse and returns whatever that call yields, as
 * one shared stateless function object.
 */
package app.transaction.query;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidatedListMapper extends Lambda implements Function1 {
    public static final ValidatedListMapper INSTANCE = new ValidatedListMapper();

    public ValidatedListMapper() { super(1); }

    @Override
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "res");
        // Any exception thrown by validateResponse propagates unchanged, because nothing here
        // catches it.
        return SwipeSimpleApiV4ErrorUtilKt.validateResponse(apiResponse);
    }
}
