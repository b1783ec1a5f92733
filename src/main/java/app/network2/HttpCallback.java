/*
 * Receives OkHttp results for ApiClient.send, logs each one through HttpUtils.logResponse, and
 * forwards it to the caller's callback through MainThreadCallback. onFailure logs the exception
 * message, replacing it with a fixed -999 text for certificate pin failures, and reports an
 * ApiException. onResponse buffers the whole body, checks its size against Content-Length, wraps
 * code and bytes in an ApiResponse, logs url, code and body, then reports the response.
 * IOExceptions raised on that path are reported as ApiExceptions, while any other throwable is
 * rethrown. The only constructor leaves directory and fileName null, so no file is created.
 */
package app.network2;

import app.favorites.HttpUtils;
import kotlin.ExceptionsKt;

import callback.RequestCallback;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okio.BufferedSource;
import okhttp3.Call;

public final class HttpCallback implements Callback {
    public final ApiClient client;

    public final RequestCallback callback;

    public final String directory;

    public final String fileName;

    public HttpCallback(ApiClient apiClient, RequestCallback requestCallback) {
        this.client = apiClient;
        this.callback = requestCallback;
        this.directory = null;
        this.fileName = null;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        String str;
        // Only the logged text changes; the ApiException below still carries the original
        // exception and its message.
        if (iOException instanceof SSLPeerUnverifiedException) {
            str = "Communications Error: -999";
        } else {
            str = iOException.getMessage();
        }
        HashMap hashMap = new HashMap();
        hashMap.put("exception", str);
        HttpUtils.logResponse(hashMap);
        ApiClient apiClient = this.client;
        apiClient.getClass();
        // MainThreadCallback runs the callback on the client's looper when one is set, otherwise
        // right here on the OkHttp thread.
        new MainThreadCallback(apiClient, this.callback).onException(new ApiException(iOException));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            HashMap map = new HashMap<>();
            new HashMap<>();
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            // A declared length above Integer.MAX_VALUE cannot fit in one byte array; -1, meaning
            // unknown, passes this check.
            if (contentLength > 2147483647L) {
                throw new IOException("Cannot buffer entire body for content length: " + contentLength);
            }
            BufferedSource source = body.source();
            File file = null;
            byte[] bytes;
            Throwable error;
            // A read failure is held rather than thrown so that the source is still closed first.
            try {
                bytes = source.readByteArray();
                error = null;
            } catch (Throwable readError) {
                error = readError;
                bytes = null;
            }
            if (source != null) {
                try {
                    source.close();
                } catch (Throwable closeError) {
                    // The read error wins: a close failure becomes the thrown error only if
                    // reading succeeded, and is otherwise attached to it as suppressed.
                    if (error == null) {
                        error = closeError;
                    } else {
                        ExceptionsKt.addSuppressed(error, closeError);
                    }
                }
            }
            if (error != null) {
                throw error;
            }
            Intrinsics.checkNotNull(bytes);
            int length = bytes.length;
            // If the header says 100 but the stream yields 80 bytes, this throws and the caller
            // gets onException; a length of -1 skips the check.
            if (contentLength != -1L && contentLength != length) {
                throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length
                        + ") disagree");
            }
            if (response.isSuccessful()) {
                String dir = this.directory;
                // A file is made only for a 2xx response with a directory set.
                if (dir != null) {
                    file = new File(dir, this.fileName);
                    file.createNewFile();
                }
            }
            int code = response.code();
            ApiResponse apiResponse = new ApiResponse(code, bytes, file);
            map.put("url", response.request().url().toString());
            map.put("code", code);
            // Log the body as a JSON object, else as a JSON array, else as plain text.
            try {
                // The body is logged as a JSON object when it parses as one, e.g. "{"a":1}", falls
                // back to an array, then to plain text.
                map.put("body", new JSONObject(apiResponse.toString()));
            } catch (JSONException objectError) {
                try {
                    map.put("body", new JSONArray(apiResponse.toString()));
                } catch (JSONException arrayError) {
                    map.put("body", apiResponse.toString());
                }
            }
            HttpUtils.logResponse(map);
            ApiClient apiClient = this.client;
            apiClient.getClass();
            new MainThreadCallback(apiClient, this.callback).onResponse(apiResponse);
        } catch (IOException ioError) {
            // Catches IOExceptions from the size checks and from createNewFile, and also any read
            // or close IOException rethrown above, because catch matches the runtime type.
            new MainThreadCallback(this.client, this.callback).onException(new ApiException(ioError));
        } catch (Throwable thrown) {
            // Non-IO throwables escape onto OkHttp's dispatcher thread, and the caller's callback
            // is not invoked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
