/*
 * Relays results to a delegate RequestCallback, on the thread of the client's looper when one is
 * set, otherwise directly on the calling thread. client.looper is read anew on every call, and
 * each post uses a new Handler. A null delegate drops the result without notice.
 */
package app.network2;

import android.os.Handler;

import callback.HttpResult;
import callback.RequestCallback;

public final class MainThreadCallback implements RequestCallback {
    public final ApiClient client;
    public final RequestCallback delegate;

    public MainThreadCallback(ApiClient apiClient, RequestCallback requestCallback) {
        this.client = apiClient;
        this.delegate = requestCallback;
    }

    @Override
    public final void onException(final ApiException apiException) {
        RequestCallback requestCallback = this.delegate;
        if (requestCallback != null) {
            ApiClient apiClient = this.client;
            // A looper set after send still applies to results delivered afterwards, since the
            // field is checked at delivery time.
            if (apiClient.looper == null) {
                requestCallback.onException(apiException);
            } else {
                // Posting queues the call on that looper's message queue, so it runs after this
                // method returns, in order with other posts to the same looper.
                new Handler(this.client.looper).post(new Runnable() {
                    @Override
                    public final void run() {
                        MainThreadCallback.this.delegate.onException(apiException);
                    }
                });
            }
        }
    }

    @Override
    public final void onResponse(final HttpResult result) {
        RequestCallback requestCallback = this.delegate;
        if (requestCallback != null) {
            ApiClient apiClient = this.client;
            if (apiClient.looper == null) {
                requestCallback.onResponse(result);
            } else {
                // Same routing as onException, so a response and an exception are always delivered
                // on the same kind of thread.
                new Handler(this.client.looper).post(new Runnable() {
                    @Override
                    public final void run() {
                        MainThreadCallback.this.delegate.onResponse(result);
                    }
                });
            }
        }
    }
}
