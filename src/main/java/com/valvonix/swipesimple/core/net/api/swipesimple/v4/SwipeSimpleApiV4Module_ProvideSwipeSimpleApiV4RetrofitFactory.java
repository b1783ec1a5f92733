package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

import a0.p;

import fn.c_2;
import fn.d0_2;
import fn.f_2;

import im.x_2;

import zk.a_2;

public final class SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitFactory implements a_2 {
  private final SwipeSimpleApiV4Module module;

  /**
   * These hold providers, not values, so building this factory triggers no upstream provisioning.
   */
  private final a_2<String> baseUrlProvider;

  private final a_2<x_2> httpClientProvider;

  private final a_2<f_2.a_2> converterFactoryProvider;

  private final a_2<c_2.a_2> callAdapterFactoryProvider;

  public SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitFactory(
      SwipeSimpleApiV4Module module, a_2<String> baseUrlProvider,
      a_2<x_2> httpClientProvider, a_2<f_2.a_2> converterFactoryProvider,
      a_2<c_2.a_2> callAdapterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public d0_2 get() {
    // All four providers are resolved on every call, in argument order. Each call builds a new
    // instance, with nothing cached here.
    return provideSwipeSimpleApiV4Retrofit(module, baseUrlProvider.get(), httpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  /**
   * create and the static provide method let the wiring code build this or provision the value
   * without calling the constructor directly.
   */
  public static SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitFactory create(
      SwipeSimpleApiV4Module module, a_2<String> baseUrlProvider,
      a_2<x_2> httpClientProvider, a_2<f_2.a_2> converterFactoryProvider,
      a_2<c_2.a_2> callAdapterFactoryProvider) {
    return new SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4RetrofitFactory(module, baseUrlProvider, httpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static d0_2 provideSwipeSimpleApiV4Retrofit(SwipeSimpleApiV4Module instance,
      String baseUrl, x_2 httpClient, f_2.a_2 converterFactory,
      c_2.a_2 callAdapterFactory) {
    d0_2 retrofit = instance.provideSwipeSimpleApiV4Retrofit(baseUrl, httpClient, converterFactory, callAdapterFactory);
    p.m(retrofit);
    return retrofit;
  }
}
