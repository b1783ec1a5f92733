package callback;

import app.network2.ApiException;

/**
 * Receives the outcome of one HTTP request: either the response or the exception that stopped it.
 */
public interface RequestCallback {
    void onException(ApiException apiException);

    void onResponse(HttpResult httpResult);
}
