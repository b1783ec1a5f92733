/*
 * Turns Retrofit responses into Rx results. A success gives a completed Completable or a Single of
 * the body. A failure gives an error holding the first entry of the body's errors array, or a
 * fixed fallback text when that can't be read. Status 401 or 403 picks the unauthorized error
 * type.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Response;

import okhttp3.ResponseBody;

import io.reactivex.internal.operators.completable.CompletableEmpty;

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

    private static final <T> String extractErrorMessage(Response<T> apiResponse) {
        String errorMessage = Strings.error_unknown;

        try {
            ResponseBody body = apiResponse.errorBody();
            // string() consumes the error body. A null body passes null to JSONObject, which
            // throws, and the catch returns the fallback.
            JSONObject jsonObject = new JSONObject(body != null ? body.string() : null);
            JSONArray errors = jsonObject.getJSONArray(Strings.errors);
            // An empty array gives null here, so {"errors":[]} yields the fallback and
            // {"errors":["Bad card"]} yields "Bad card".
            String optString = errors.optString(0, null);
            if (optString == null) {
                return errorMessage;
            }

            return optString;
        } catch (Exception unused) {
            return errorMessage;
        }
    }

    public static final <T> Completable validateResponseSuccessful(Response<T> response) {
        okhttp3.Response rawResponse = response.raw();
        if (rawResponse.isSuccessful()) {
            Completable complete = CompletableEmpty.INSTANCE;
            return complete;
        } else {
            return Completable.error(createErrorThrowable(rawResponse.code(), extractErrorMessage(response)));
        }
    }

    public static final <T> Single<T> validateResponse(Response<T> response) {
        okhttp3.Response rawResponse = response.raw();
        T body = response.body();

        // A 2xx with no body still fails. For example, a 204 gives a plain Throwable with the
        // fallback text, since a successful response has no error body.
        if (rawResponse.isSuccessful() && body != null) {
            return Single.just(body);
        } else {
            return Single.error(createErrorThrowable(rawResponse.code(), extractErrorMessage(response)));
        }
    }
}
