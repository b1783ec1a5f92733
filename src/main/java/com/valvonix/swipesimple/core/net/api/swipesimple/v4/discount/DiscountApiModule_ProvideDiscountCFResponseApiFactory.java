/*
 * Supplies the response-wrapping discount API on demand. Each get takes a Retrofit from the held
 * provider and passes it, with the stored module, to the static helper. The helper calls
 * provideDiscountCFResponseApi and rejects a null result.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DiscountApiModule_ProvideDiscountCFResponseApiFactory implements Provider<DiscountCFResponseApi> {
  private final DiscountApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DiscountApiModule_ProvideDiscountCFResponseApiFactory(DiscountApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiscountCFResponseApi get() {
    // Asks the provider again on every call; this class keeps no client of its own.
    return provideDiscountCFResponseApi(module, retrofitProvider.get());
  }

  public static DiscountApiModule_ProvideDiscountCFResponseApiFactory create(
      DiscountApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DiscountApiModule_ProvideDiscountCFResponseApiFactory(module, retrofitProvider);
  }

  public static DiscountCFResponseApi provideDiscountCFResponseApi(DiscountApiModule instance,
      Retrofit retrofit) {
    DiscountCFResponseApi api = instance.provideDiscountCFResponseApi(retrofit);
    // Throws instead of returning null, so callers never receive a null client.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
