/*
 * Supplies the cash API on demand. Each get takes a Retrofit from the held provider and passes it,
 * with the stored module, to the static helper. The helper calls the module and rejects a null
 * result.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CashApiModule_ProvideCashApiFactory implements Provider<CashApi> {
  private final CashApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CashApiModule_ProvideCashApiFactory(CashApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CashApi get() {
    // Asks the provider for a Retrofit on every call and keeps no client of its own.
    return provideCashApi(module, retrofitProvider.get());
  }

  public static CashApiModule_ProvideCashApiFactory create(CashApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CashApiModule_ProvideCashApiFactory(module, retrofitProvider);
  }

  public static CashApi provideCashApi(CashApiModule instance, Retrofit retrofit) {
    CashApi api = instance.provideCashApi(retrofit);
    // Throws instead of returning null, so callers never receive a null client.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
