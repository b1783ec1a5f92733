/*
 * Stateless Function1 that casts its argument to a Retrofit Response, rejects null, and returns
 * the result of validateResponseSuccessful. DialogClickListener's customer-delete chain uses the
 * shared INSTANCE, wrapped in CallbackFunction, to turn the delete response into a Completable.
 */
package alrilia;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidateSuccessFunction extends Lambda implements Function1 {
    public static final ValidateSuccessFunction INSTANCE = new ValidateSuccessFunction();

    public ValidateSuccessFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Response res = (Response) o;
        Intrinsics.checkNotNullParameter(res, "res");
        return SwipeSimpleApiV4ErrorUtilKt.validateResponseSuccessful(res);
    }

}
