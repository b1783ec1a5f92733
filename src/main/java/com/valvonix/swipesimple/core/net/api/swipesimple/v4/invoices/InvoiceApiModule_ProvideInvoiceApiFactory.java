/*
 * Supplies an InvoiceApi by taking a Retrofit from the wrapped provider on every get() call and
 * building the service through InvoiceApiModule. That module's Retrofit parameter is qualified
 * with @SwipeSimpleApiV4ValvoNixResponse rather than @SwipeSimpleApiV4.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class InvoiceApiModule_ProvideInvoiceApiFactory implements Provider<InvoiceApi> {
  private final InvoiceApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InvoiceApiModule_ProvideInvoiceApiFactory(InvoiceApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvoiceApi get() {
    return provideInvoiceApi(module, retrofitProvider.get());
  }

  public static InvoiceApiModule_ProvideInvoiceApiFactory create(InvoiceApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InvoiceApiModule_ProvideInvoiceApiFactory(module, retrofitProvider);
  }

  public static InvoiceApi provideInvoiceApi(InvoiceApiModule instance, Retrofit retrofit) {
    InvoiceApi api = instance.provideInvoiceApi(retrofit);
    // Throws if the module returned null, so a null service is never injected.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
