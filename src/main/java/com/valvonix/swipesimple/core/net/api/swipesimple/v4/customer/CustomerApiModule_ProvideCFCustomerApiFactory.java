/*
 * Supplies the suspend-style customer API. Each get takes a Retrofit from the held provider and
 * routes it, with the stored module, through the static helper. The helper calls
 * provideCFCustomerApi and rejects a null result.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CustomerApiModule_ProvideCFCustomerApiFactory implements Provider<CustomerCFResponseApi> {
  private final CustomerApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CustomerApiModule_ProvideCFCustomerApiFactory(CustomerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerCFResponseApi get() {
    // Asks the provider again on every call; this class keeps no client of its own.
    return provideCFCustomerApi(module, retrofitProvider.get());
  }

  public static CustomerApiModule_ProvideCFCustomerApiFactory create(CustomerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CustomerApiModule_ProvideCFCustomerApiFactory(module, retrofitProvider);
  }

  public static CustomerCFResponseApi provideCFCustomerApi(CustomerApiModule instance,
      Retrofit retrofit) {
    CustomerCFResponseApi api = instance.provideCFCustomerApi(retrofit);
    // Throws on null so injection sites can rely on a non-null client.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
