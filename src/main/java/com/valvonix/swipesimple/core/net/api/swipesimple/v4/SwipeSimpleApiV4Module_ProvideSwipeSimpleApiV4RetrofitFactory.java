/*
 * Provider that builds the v4 Retrofit by taking each dependency from its own provider on every
 * get and passing them to the module's method. The module and the four providers are fixed at
 * construction. The static method can also be called directly with ready values.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

import dagger.internal.Preconditions;

import retrofit2.Converter.Factory;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitFactory implements Provider {
  private final SwipeSimpleApiV4Module module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Factory> converterFactoryProvider;

  private final Provider<retrofit2.CallAdapter.Factory> callAdapterFactoryProvider;

  public SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitFactory(
      SwipeSimpleApiV4Module module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Factory> converterFactoryProvider,
      Provider<retrofit2.CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are read in argument order: URL, client, converter, then call adapter. Each
    // get asks them afresh, so whether values repeat depends on those providers.
    return provideSwipeSimpleApiV4Retrofit(module, baseUrlProvider.get(), httpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitFactory create(
      SwipeSimpleApiV4Module module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Factory> converterFactoryProvider,
      Provider<retrofit2.CallAdapter.Factory> callAdapterFactoryProvider) {
    return new SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitFactory(module, baseUrlProvider, httpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideSwipeSimpleApiV4Retrofit(SwipeSimpleApiV4Module instance,
      String baseUrl, OkHttpClient httpClient, Factory converterFactory,
      retrofit2.CallAdapter.Factory callAdapterFactory) {
    Retrofit retrofit = instance.provideSwipeSimpleApiV4Retrofit(baseUrl, httpClient, converterFactory, callAdapterFactory);
    // A null Retrofit fails here with Dagger's error at provision time, not later at first use.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
