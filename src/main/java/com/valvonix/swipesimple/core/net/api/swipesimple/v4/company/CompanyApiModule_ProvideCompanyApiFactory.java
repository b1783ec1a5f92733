/*
 * Supplies the company API on demand. Each get takes a Retrofit from the held provider and hands
 * it, with the stored module, to the static helper. The helper calls provideCompanyApi and rejects
 * a null result.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.company;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CompanyApiModule_ProvideCompanyApiFactory implements Provider<CompanyApi> {
  private final CompanyApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CompanyApiModule_ProvideCompanyApiFactory(CompanyApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompanyApi get() {
    // Asks the provider again on every call; this class caches no client.
    return provideCompanyApi(module, retrofitProvider.get());
  }

  public static CompanyApiModule_ProvideCompanyApiFactory create(CompanyApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CompanyApiModule_ProvideCompanyApiFactory(module, retrofitProvider);
  }

  public static CompanyApi provideCompanyApi(CompanyApiModule instance, Retrofit retrofit) {
    CompanyApi api = instance.provideCompanyApi(retrofit);
    // Throws on null so injection sites can rely on a non-null client.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
