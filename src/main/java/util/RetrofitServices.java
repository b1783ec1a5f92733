package util;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * The API modules' shared body: checks the Retrofit parameter, creates the service and checks the
 * result, naming the parameter and the expression in the messages.
 */
public final class RetrofitServices {

    private RetrofitServices() {
    }

    public static Object create(Retrofit retrofit, String parameterName, Class<?> service, String expression) {
        Intrinsics.checkNotNullParameter(retrofit, parameterName);
        Object created = retrofit.create(service);
        Intrinsics.checkNotNullExpressionValue(created, expression);
        return created;
    }
}
