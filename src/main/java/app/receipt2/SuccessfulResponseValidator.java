/*
 * Function that hands an API response to validateResponseSuccessful and returns its result;
 * ReceiptSender uses it for the send-receipt response.
 */
package app.receipt2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuccessfulResponseValidator extends Lambda implements Function1 {
    public static final SuccessfulResponseValidator INSTANCE = new SuccessfulResponseValidator();

    public SuccessfulResponseValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Response apiResponse = (Response) obj;
        // A null response throws here, before it reaches validateResponseSuccessful.
        Intrinsics.checkNotNullParameter(apiResponse, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(apiResponse);
    }
}
