/*
 * Builds the OkHttp client and the Retrofit service objects used for API calls. initializeClient
 * lazily creates one shared client with certificate pinning, a User-Agent header, request logging
 * and 30-second timeouts. Both API getters call it first, then attach that client, the lazily
 * built Gson converter and a callback executor tied to the calling thread. The setters let callers
 * inject the client, the logger or the service objects, and getMessage turns request failures into
 * user-facing text.
 */
package com.valvonix.sdk.core.internal.network;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.valvonix.sdk.common.Logger;
import com.valvonix.sdk.core.internal.Constants;

import retrofit2.Converter.Factory;
import retrofit2.Retrofit.Builder;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.Objects;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import m2.HandlerExecutor;

public class BaseNetworkRequest {
  /**
   * Null until initializeClient builds it or setClient injects one; an injected client is used as
   * is, without the pinning, header or timeouts set up below.
   */
  private OkHttpClient client;

  /**
   * Returned by getGenericApi when non-null; it is assigned only through setGenericValvoNixApi.
   */
  private GenericApi genericValvoNixApi;

  private com.valvonix.sdk.common.interfaces.Logger logger = Logger.INSTANCE;
  /**
   * GsonFactory builds this on first use, and every Retrofit builder here then reuses the same
   * value.
   */
  private final Lazy factory$delegate =
    LazyKt.lazy(GsonFactory.INSTANCE);

  /**
   * When set, getValvoNixApiV2 returns it and ignores its url argument.
   */
  private ValvoNixApiV2 testValvoNixApiV2;

  /**
   * Retrofit requires a base url that has a path to end in a slash, so a path such as /v2 must be
   * passed as /v2/ or build throws.
   */
  public final ValvoNixApiV2 getValvoNixApiV2(String url) {
    initializeClient();

    // A fresh instance is built on every call unless a test instance is set.
    ValvoNixApiV2 valvoNixApiV2 = testValvoNixApiV2;
    if (valvoNixApiV2 == null) {
      Builder builder = new Builder();
      builder.baseUrl(url);

      OkHttpClient client = this.client;
      Objects.requireNonNull(client, "client == null");
      builder.client(client);


      builder.addConverterFactory(getFactory());
      Executor callbackExecutor = getCallbackExecutor();
      Objects.requireNonNull(callbackExecutor, "executor == null");
      builder.callbackExecutor(callbackExecutor);

      valvoNixApiV2 = builder.build().create(ValvoNixApiV2.class);
    }
    return valvoNixApiV2;
  }

  public final GenericApi getGenericApi() {
    initializeClient();

    // The built service is never stored back into the field, so each call builds a new one unless
    // one was injected.
    GenericApi genericApi = genericValvoNixApi;

    if (genericApi == null) {
      Builder builder = new Builder();
      builder.baseUrl("http://localhost/");

      OkHttpClient client = this.client;
      Objects.requireNonNull(client, "client == null");
      builder.client(client);


      builder.addConverterFactory(getFactory());
      Executor callbackExecutor = getCallbackExecutor();
      Objects.requireNonNull(callbackExecutor, "executor == null");
      builder.callbackExecutor(callbackExecutor);

      genericApi = builder.build().create(GenericApi.class);
    }
    return genericApi;
  }

  /**
   * Builds the client only when none exists, so repeated calls from both API getters reuse the
   * same instance.
   */
  public final void initializeClient() {
    if (this.client == null) {
      // Pin the certificates of the API hosts.
      okhttp3.CertificatePinner.Builder certificatePinnerBuilder = new okhttp3.CertificatePinner.Builder();

      // OkHttp accepts a connection to a listed host when any certificate in its chain matches
      // either pin; hosts not listed here are not pinned.
      certificatePinnerBuilder.add(
          "api.payments-alpha.example",
          "sha256/wWa8KLyaIR5lcZ3/zHWHE+4T+8LQvuxKV5XKjLuNOU0=",
          "sha256/E+QAgcBuAmpW/6/4I4GUWzSCgd2S8/F9IYVfAg1EAGk="
      );

      certificatePinnerBuilder.add(
          "api.payments-beta.example",
          "sha256/M2zRjrs94wpqQXHTWRMEw6agDdv0hydQT7vExSnOMkE=",
          "sha256/n/yreVBXvuAtLN9A2EI8VqOqYHW+AVyi7vzAd4j+b5k="
      );

      CertificatePinner pinner = certificatePinnerBuilder.build();

      okhttp3.OkHttpClient.Builder httpClientBuilder = new okhttp3.OkHttpClient.Builder();

      // Adds the SDK User-Agent to every request, reading it from Constants each time a request
      // passes through.
      httpClientBuilder.addInterceptor(new Interceptor() {
        @Override
        public final Response intercept(Chain chain) throws java.io.IOException {
          Request request = chain.request();
          okhttp3.Request.Builder builder = request.newBuilder();

          builder.addHeader("User-Agent", Constants.INSTANCE.getUserAgent());

          return chain.proceed(builder.build());
        }
      });

      // Added after the header interceptor, so the logged request already carries the User-Agent.
      httpClientBuilder.addInterceptor(
        new RetrofitLoggingInterceptor(true, true));

      httpClientBuilder.certificatePinner(pinner);

      httpClientBuilder.retryOnConnectionFailure(true);

      // Connect, read and write each get their own 30-second limit, so a slow upload and a slow
      // response are timed separately.
      TimeUnit unit = TimeUnit.SECONDS;
      httpClientBuilder.connectTimeout(30L, unit);
      httpClientBuilder.readTimeout(30L, unit);
      httpClientBuilder.writeTimeout(30L, unit);

      this.client = new OkHttpClient(httpClientBuilder);
    }
  }

  private final Factory getFactory() {
    Object value = factory$delegate.getValue();
    return (Factory) value;
  }

  /**
   * Each call wraps a fresh Handler from getHandler, so the executor belongs to the thread that
   * called this method.
   */
  public final Executor getCallbackExecutor() {
    final Handler $handler = getHandler();

    return new HandlerExecutor(1, $handler);
  }

  /**
   * Queues the runnable on the handler, so it runs later on that handler's looper thread rather
   * than inline.
   */
  public static void postRunnable(Handler $handler, Runnable runnable) {
    getCallbackExecutor$lambda$1($handler, runnable);
  }
  private static final void getCallbackExecutor$lambda$1(Handler $handler,
                                                         Runnable runnable
  ) {
    $handler.post(runnable);
  }

  public final OkHttpClient getClient() {
    return client;
  }

  public final GenericApi getGenericValvoNixApi() {
    return genericValvoNixApi;
  }

  /**
   * Uses the current HandlerThread's looper; on any other thread the main Looper is used if the
   * thread has none, since new Handler() throws on a thread without one.
   */
  public final Handler getHandler() {
    Handler handler;
    Thread thread = Thread.currentThread();
    // Inside a HandlerThread, that thread's own looper is used, so the handler targets the same
    // worker thread.
    if (thread instanceof HandlerThread) {
      handler = new Handler(((HandlerThread) thread).getLooper());
    } else {
      if (Looper.myLooper() == null) {
        handler = new Handler(Looper.getMainLooper());
      } else {
        handler = new Handler();
      }
    }
    return handler;
  }

  public final com.valvonix.sdk.common.interfaces.Logger getLogger() {
    return logger;
  }

  /**
   * The throwable must be non-null. A pin mismatch surfaces from OkHttp as
   * SSLPeerUnverifiedException and gets a fixed message; any other error keeps its own message, or
   * the generic unavailability text when that message is null.
   */
  public final String getMessage(Throwable throwable) {
    String message;
    if (throwable instanceof SSLPeerUnverifiedException) {
      message = "Communications Error: -999";
    } else {
      message = throwable.getMessage();
      if (message == null) {
        message = "Service or network unavailable.";
      }
    }
    return message;
  }

  public final ValvoNixApiV2 getTestValvoNixApiV2() {
    return testValvoNixApiV2;
  }

  public final void setClient(OkHttpClient okHttpClient) {
    client = okHttpClient;
  }

  public final void setGenericValvoNixApi(
    GenericApi genericApi
  ) {
    genericValvoNixApi = genericApi;
  }

  public final void setLogger(com.valvonix.sdk.common.interfaces.Logger logger) {
    this.logger = logger;
  }

  public final void setTestValvoNixApiV2(
    ValvoNixApiV2 valvoNixApiV2
  ) {
    testValvoNixApiV2 = valvoNixApiV2;
  }
}
