package app.network2;

import android.os.Looper;

import callback.RequestCallback;

import im.g_2;
import im.x_2;
import im.z_2;

import java.util.concurrent.TimeUnit;

public final class ApiClient {
    public static final g_2 certificatePinner;
    public static ApiClient sharedInstance;
    public Looper looper;
    public final x_2 okHttpClient;

    static {
        // Each host gets three sha256 key pins; the built certificatePinner is static and shared
        // by every ApiClient.
        g_2.a_2 certificatePinnerBuilder = new g_2.a_2();
        certificatePinnerBuilder.a("api.sandbox-gateway.example", "sha256/wWa8KLyaIR5lcZ3/zHWHE+4T+8LQvuxKV5XKjLuNOU0=", "sha256/BVdM8zC6U3mqwbM64dO2nvL0xznchuMS/kxlYGVqHsI=", "sha256/tVYlbzfRzAlVs69zWPlKeKU5F5hSLxrP/OLob0nAmmA=");
        certificatePinnerBuilder.a("api.gateway.example", "sha256/M2zRjrs94wpqQXHTWRMEw6agDdv0hydQT7vExSnOMkE=", "sha256/O40jm2AN5dXC9O4INQ/QNTa1bw+ki438m3CBB3xC4Sc=", "sha256/kEVI8oXc+mTdg6mzsEa9fgHOcwcsgNL55lPVKeSzVxI=");
        certificatePinner = certificatePinnerBuilder.b();
    }

    public ApiClient() {
        x_2.a_2 httpClientBuilder = new x_2.a_2();
        httpClientBuilder.a(certificatePinner);
        // Each of these three builder settings is 30 seconds.
        httpClientBuilder.b(30L, TimeUnit.SECONDS);
        httpClientBuilder.c(30L, TimeUnit.SECONDS);
        httpClientBuilder.e(30L, TimeUnit.SECONDS);
        this.okHttpClient = new x_2(httpClientBuilder);
    }

    /**
     * The outcome arrives through HttpCallback, which logs it before passing it on.
     */
    public final void send(z_2 request, RequestCallback requestCallback) {
        x_2 httpClient = this.okHttpClient;
        httpClient.getClass();
        new mm.g_2(httpClient, request, false).D(new HttpCallback(this, requestCallback));
    }
}
