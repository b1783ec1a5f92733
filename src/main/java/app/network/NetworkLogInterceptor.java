/*
 * Logs each HTTP call through the remote logger as JSON-like text in two entries. The first is
 * logged before the request is sent, with method, URL, protocol and body details. The second comes
 * after the response arrives; it repeats the request part and adds timing, status, message, final
 * URL and body length. The constructor sets both logging flags true, and if both were false the
 * request would pass through unlogged. Checked exceptions, including the IOException from the
 * chain, are rethrown unchanged through sneakyThrow because intercept declares none.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;

import okhttp3.Interceptor.Chain;


import okio.Buffer;

import app.di.RemoteLogger;
import kotlin.text.StringsKt;

public final class NetworkLogInterceptor implements Interceptor {
    public final RemoteLogger logger;
    public final boolean logRequests;
    public final boolean logResponses;

    @Override
    public final Response intercept(final Chain chain) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("networkLogs={");
            Chain realChain = chain;
            final Request request = realChain.request();
            boolean logRequest = this.logRequests;
            boolean logResponse = this.logResponses;
            if (!logRequest && !logResponse) {
                return realChain.proceed(request);
            }
            RequestBody requestBody = request.body();
            Connection connection = realChain.connection();
            Long responseBodyLength = null;
            String emptyValue = "\"\" ";
            String protocolText;
            // Without a connection, as for an OkHttp application interceptor, the protocol is
            // written as an empty quoted string.
            if (connection != null) {
                Protocol protocol = connection.protocol();
                Objects.requireNonNull(protocol);
                protocolText = "\"" + protocol + "\"";
            } else {
                protocolText = "\"\" ";
            }
            // With no body this is null and the text reads "null-byte body"; OkHttp reports -1 for
            // an unknown length, giving "-1-byte body".
            Long requestLength = requestBody != null ? Long.valueOf(requestBody.contentLength()) : null;
            sb.append("\"httpMethod\":\"" + request.method() + "\", \"requestUrl\":\"" + request.url() + "\", \"connectionProtocol\":" + protocolText + ", \"contentLength\":\"" + requestLength + "-byte body\"");
            // isLoggingRequest is always written; Content-Type and Content-Length are added only
            // when request logging is on and a body exists.
            StringBuilder sb2 = new StringBuilder(", \"requestLog\": { ");
            sb2.append(" \"isLoggingRequest\":" + logRequest);
            if (logRequest) {
                if (request.body() != null) {
                    final RequestBody body = request.body();
                    sb2.append(", \"Content-Type\":\"" + body.contentType() + "\"");
                    sb2.append(", \"Content-Length\":\"" + body.contentLength() + "\"");
                }
                if (requestBody != null) {
                    requestBody.writeTo(new Buffer());
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        contentType.charset(charset);
                    }
                }
            }
            sb.append(sb2.append("}"));
            sb.append("}");
            String string = sb.toString();
            final RemoteLogger logger = this.logger;
            logger.info(string);
            // strip the trailing characters before the response part is appended
            sb.deleteCharAt(StringsKt.getLastIndex(sb));
            // After these two calls the builder ends before the closing braces of requestLog and
            // the outer object, so the second entry starts with the same request text.
            sb.deleteCharAt(StringsKt.getLastIndex(sb));
            // Timing starts only after the first entry is logged, so it measures the downstream
            // chain alone; for example 250,000,000 ns elapsed is written as "250ms".
            final long nanoTime = System.nanoTime();
            Response response;
            try {
                // lets javac accept the IOException catch below
                if (false) {
                    throw (IOException) null;
                }
                response = realChain.proceed(request);
            } catch (IOException e) {
                sb.append(", \"HTTP-FAILED-errorMessage\":\"" + e + "\"");
                // The failure goes to logger.error and the same exception is rethrown, so no
                // response entry is logged for that call.
                logger.error("Exception will be thrown: an IO error occurred while executing the downstream network interceptor chain. Please refer to this error message for more information: " + e.getMessage() + "Exception type: IOException.");
                throw e;
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(", \"responseTime\":\"" + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime) + "ms\"");
            StringBuilder sb4 = new StringBuilder(", \"responseLog\": { ");
            sb4.append("\"isLoggingResponse\":" + logResponse);
            sb4.append(", \"responseCode\":" + response.code());
            StringBuilder sb5 = new StringBuilder();
            sb5.append(", \"responseMessage\":");
            String message = response.message();
            boolean hasMessage = message.length() > 0;
            // A non-empty message is passed to androidx.activity.h_2.c between two quote strings;
            // an empty one becomes the emptyValue text with its trailing space.
            if (hasMessage) {
                message = androidx.activity.h_2.c("\"", message, "\"");
            } else if (!hasMessage) {
                message = emptyValue;
            }
            sb5.append(message);
            sb4.append(sb5.toString());
            sb4.append(", \"responseUrl\":\"" + response.request().url() + "\"");
            ResponseBody responseBody = response.body();
            // responseBodyLength stays null without a body, so the text then reads "null-byte
            // body".
            if (responseBody != null) {
                responseBodyLength = Long.valueOf(responseBody.contentLength());
            }
            sb4.append(", \"responseBodyLength\":\"" + responseBodyLength + "-byte body\"");
            sb4.append("}");
            sb3.append(sb4.toString());
            sb3.append(" }");
            sb.append(sb3.toString());
            String responseLog = sb.toString();
            logger.info(responseLog);
            return response;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves as the same object; sneakyThrow itself throws,
            // so the outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    public NetworkLogInterceptor(RemoteLogger networkLogger) {
        this.logger = networkLogger;
        this.logRequests = true;
        this.logResponses = true;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
