package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

import a0.p;

import fn.d0_2;
import fn.f_2;

import im.x_2;

import zk.a_2;

public final class SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitWithValvoNixResponseFactory implements a_2 {
  private final SwipeSimpleApiV4Module module;

  private final a_2<String> baseUrlProvider;

  private final a_2<x_2> httpClientProvider;

  private final a_2<f_2.a_2> converterFactoryProvider;

  /**
   * There is no call adapter provider, because the module creates its own
   * ResponseCallAdapterFactory.
   */
  public SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitWithValvoNixResponseFactory(
      SwipeSimpleApiV4Module module, a_2<String> baseUrlProvider,
      a_2<x_2> httpClientProvider, a_2<f_2.a_2> converterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public d0_2 get() {
    // The three providers are resolved on each call. Every get() therefore also produces a fresh
    // adapter factory and a fresh instance.
    return provideSwipeSimpleApiV4RetrofitWithValvoNixResponse(module, baseUrlProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
  }

  public static SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitWithValvoNixResponseFactory create(
      SwipeSimpleApiV4Module module, a_2<String> baseUrlProvider,
      a_2<x_2> httpClientProvider, a_2<f_2.a_2> converterFactoryProvider) {
    return new SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitWithValvoNixResponseFactory(module, baseUrlProvider, httpClientProvider, converterFactoryProvider);
  }

  public static d0_2 provideSwipeSimpleApiV4RetrofitWithValvoNixResponse(
      SwipeSimpleApiV4Module instance, String baseUrl, x_2 httpClient,
      f_2.a_2 converterFactory) {
    d0_2 retrofit = instance.provideSwipeSimpleApiV4RetrofitWithValvoNixResponse(baseUrl, httpClient, converterFactory);
    p.m(retrofit);
    return retrofit;
  }
}
