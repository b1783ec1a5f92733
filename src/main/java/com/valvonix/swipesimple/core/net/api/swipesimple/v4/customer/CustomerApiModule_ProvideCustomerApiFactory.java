/*
 * Supplies the Rx customer API. Each get takes a Retrofit from the held provider and hands it,
 * with the stored module, to the static helper. The helper calls provideCustomerApi and rejects a
 * null result.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CustomerApiModule_ProvideCustomerApiFactory implements Provider<CustomerApi> {
  private final CustomerApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CustomerApiModule_ProvideCustomerApiFactory(CustomerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerApi get() {
    // Asks the provider again on every call; no client is cached here.
    return provideCustomerApi(module, retrofitProvider.get());
  }

  public static CustomerApiModule_ProvideCustomerApiFactory create(CustomerApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CustomerApiModule_ProvideCustomerApiFactory(module, retrofitProvider);
  }

  public static CustomerApi provideCustomerApi(CustomerApiModule instance, Retrofit retrofit) {
    CustomerApi api = instance.provideCustomerApi(retrofit);
    // Throws on null so injection sites can rely on a non-null client.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
