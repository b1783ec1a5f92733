/*
 * Provider for the second v4 Retrofit variant, which takes no call adapter factory because the
 * module installs its own. get pulls the URL, client and converter from the stored providers and
 * hands them to the static method. That method calls the module and throws through Dagger's null
 * check if it returns null.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;
import retrofit2.Converter.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitWithValvoNixResponseFactory implements Provider {
  private final SwipeSimpleApiV4Module module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Factory> converterFactoryProvider;

  public SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitWithValvoNixResponseFactory(
      SwipeSimpleApiV4Module module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Factory> converterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call fetches fresh provider values and has the module build a new Retrofit.
    return provideSwipeSimpleApiV4RetrofitWithValvoNixResponse(module, baseUrlProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
  }

  public static SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitWithValvoNixResponseFactory create(
      SwipeSimpleApiV4Module module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<Factory> converterFactoryProvider) {
    return new SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitWithValvoNixResponseFactory(module, baseUrlProvider, httpClientProvider, converterFactoryProvider);
  }

  public static Retrofit provideSwipeSimpleApiV4RetrofitWithValvoNixResponse(
      SwipeSimpleApiV4Module instance, String baseUrl, OkHttpClient httpClient,
      Factory converterFactory) {
    Retrofit retrofit = instance.provideSwipeSimpleApiV4RetrofitWithValvoNixResponse(baseUrl, httpClient, converterFactory);
    // A null result fails at provision time with Dagger's error instead of reaching the injection
    // site.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
