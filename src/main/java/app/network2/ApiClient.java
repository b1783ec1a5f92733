/*
 * Creates HTTP clients whose connections to the two API hosts must match fixed certificate pins.
 * The pinner is built once in the static block and shared by every instance; each instance gets
 * its own OkHttpClient with that pinner and 30-second connect, read and write timeouts. send
 * enqueues a request and routes the outcome through HttpCallback to the caller's callback; looper,
 * when set, is where MainThreadCallback delivers it.
 */
package app.network2;

import android.os.Looper;

import callback.RequestCallback;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;
import okhttp3.CertificatePinner.Builder;

public final class ApiClient {
    public static final CertificatePinner certificatePinner;
    public static ApiClient sharedInstance;
    public Looper looper;
    public final OkHttpClient okHttpClient;

    static {
        Builder certificatePinnerBuilder = new Builder();
        // Each host accepts a chain matching any one of its three SHA-256 pins; a chain matching
        // none fails the call with SSLPeerUnverifiedException, which HttpCallback reports as error
        // -999.
        certificatePinnerBuilder.add("api.sandbox-gateway.example", "sha256/wWa8KLyaIR5lcZ3/zHWHE+4T+8LQvuxKV5XKjLuNOU0=", "sha256/BVdM8zC6U3mqwbM64dO2nvL0xznchuMS/kxlYGVqHsI=", "sha256/tVYlbzfRzAlVs69zWPlKeKU5F5hSLxrP/OLob0nAmmA=");
        certificatePinnerBuilder.add("api.gateway.example", "sha256/M2zRjrs94wpqQXHTWRMEw6agDdv0hydQT7vExSnOMkE=", "sha256/O40jm2AN5dXC9O4INQ/QNTa1bw+ki438m3CBB3xC4Sc=", "sha256/kEVI8oXc+mTdg6mzsEa9fgHOcwcsgNL55lPVKeSzVxI=");
        certificatePinner = certificatePinnerBuilder.build();
    }

    public ApiClient() {
        okhttp3.OkHttpClient.Builder httpClientBuilder = new okhttp3.OkHttpClient.Builder();
        httpClientBuilder.certificatePinner(certificatePinner);
        httpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        this.okHttpClient = httpClientBuilder.build();
    }

    public final void send(Request request, RequestCallback requestCallback) {
        OkHttpClient httpClient = this.okHttpClient;
        // enqueue returns at once; the HttpCallback runs later on an OkHttp dispatcher thread, not
        // on the caller's thread.
        httpClient.newCall(request).enqueue(new HttpCallback(this, requestCallback));
    }
}
