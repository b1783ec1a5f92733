/*
 * Turns request and response logging on or off by setting static flags on HttpUtils, so the
 * setting is shared process-wide rather than held per instance.
 */
package com.valvonix.sdk.internal.network;

import app.favorites.HttpUtils;

public final class RequestLogger {
    public final void setShouldLogRequests(boolean shouldLogRequests) {
        HttpUtils.requestLogging = shouldLogRequests;
    }

    public final void setShouldLogResponses(boolean shouldLogResponses) {
        HttpUtils.responseLogging = shouldLogResponses;
    }
}
