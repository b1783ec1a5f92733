package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

import ak.a_2;
import ak.t_2;

import retrofit2.Response;

import okhttp3.ResponseBody;

import jk.f_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SwipeSimpleApiV4ErrorUtilKt {

    // 401 and 403 responses become an authentication error, everything else a plain Throwable.
    private static final Throwable createErrorThrowable(int responseCode, String errorMessage) {
        if (responseCode != 401 && responseCode != 403) {
            return new Throwable(errorMessage);
        }

        return new auth.UnauthorizedException(errorMessage);
    }

    /**
     * The result is the first entry of the body's "errors" array. For example, {"errors":["Card
     * declined","Try again"]} gives "Card declined".
     */
    private static final <T> String extractErrorMessage(Response<T> apiResponse) {
        String errorMessage = Strings.error_unknown;

        try {
            ResponseBody body = apiResponse.errorBody();
            JSONObject jsonObject = new JSONObject(body != null ? body.string() : null);
            JSONArray errors = jsonObject.getJSONArray(Strings.errors);
            // An empty or absent first entry gives null here, so the fallback text is used.
            String optString = errors.optString(0, null);
            if (optString == null) {
                return errorMessage;
            }

            return optString;
        } catch (Exception unused) {
            return errorMessage;
        }
    }

    /**
     * The body is ignored on success. A failure carries the status-based error with the message
     * from the body.
     */
    public static final <T> a_2 validateResponseSuccessful(Response<T> response) {
        okhttp3.Response rawResponse = response.raw();
        if (rawResponse.isSuccessful()) {
            a_2 complete = f_2.a;
            return complete;
        } else {
            return a_2.k(createErrorThrowable(rawResponse.code(), extractErrorMessage(response)));
        }
    }

    public static final <T> t_2<T> validateResponse(Response<T> response) {
        okhttp3.Response rawResponse = response.raw();
        T body = response.body();

        // A response that passes the success check but has a null body still becomes an error. It
        // is a plain Throwable unless the code is 401 or 403.
        if (rawResponse.isSuccessful() && body != null) {
            return t_2.g(body);
        } else {
            return t_2.f(createErrorThrowable(rawResponse.code(), extractErrorMessage(response)));
        }
    }
}
