/*
 * Supplies the discount API on demand. Each get takes a Retrofit from the held provider and hands
 * it, with the stored module, to the static helper. The helper calls provideDiscountApi and
 * rejects a null result.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DiscountApiModule_ProvideDiscountApiFactory implements Provider<DiscountApi> {
  private final DiscountApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DiscountApiModule_ProvideDiscountApiFactory(DiscountApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DiscountApi get() {
    // Asks the provider again on every call; this class caches no client.
    return provideDiscountApi(module, retrofitProvider.get());
  }

  public static DiscountApiModule_ProvideDiscountApiFactory create(DiscountApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DiscountApiModule_ProvideDiscountApiFactory(module, retrofitProvider);
  }

  public static DiscountApi provideDiscountApi(DiscountApiModule instance, Retrofit retrofit) {
    DiscountApi api = instance.provideDiscountApi(retrofit);
    // Throws on null so injection sites can rely on a non-null client.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
