package requests;

import app.network2.ApiException;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Builds the URL and the request builder for the SDK's RequestManager.
 */
public final class RequestUtils {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    private RequestUtils() {
    }

    /**
     * requestUrl with each entry of params added as a query parameter; null values are left out.
     * A URL that does not parse is reported as an ApiException.
     */
    public static HttpUrl buildUrl(String requestUrl, Map<String, Object> params) throws ApiException {
        HttpUrl parsed = requestUrl != null ? HttpUrl.parse(requestUrl) : null;
        if (parsed == null) {
            throw new ApiException("Invalid URL: " + requestUrl);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        return builder.build();
    }

    /**
     * A request builder for url that sends userAgent and asks for JSON.
     */
    public static Request.Builder newRequestBuilder(HttpUrl url, String userAgent) {
        return new Request.Builder()
                .url(url)
                .header("User-Agent", userAgent)
                .header("Accept", "application/json");
    }
}
