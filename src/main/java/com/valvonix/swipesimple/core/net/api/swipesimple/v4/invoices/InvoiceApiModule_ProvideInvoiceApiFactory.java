package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices;

import a0.p;

import retrofit2.Retrofit;

import zk.a_2;

public final class InvoiceApiModule_ProvideInvoiceApiFactory implements a_2<InvoiceApi> {
  private final InvoiceApiModule module;

  private final a_2<Retrofit> retrofitProvider;

  public InvoiceApiModule_ProvideInvoiceApiFactory(InvoiceApiModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvoiceApi get() {
    // The Retrofit is fetched on every get(), so each call yields a new InvoiceApi proxy.
    return provideInvoiceApi(module, retrofitProvider.get());
  }

  public static InvoiceApiModule_ProvideInvoiceApiFactory create(InvoiceApiModule module,
      a_2<Retrofit> retrofitProvider) {
    return new InvoiceApiModule_ProvideInvoiceApiFactory(module, retrofitProvider);
  }

  /**
   * Both get() and callers that already hold a module and a Retrofit use this static form.
   */
  public static InvoiceApi provideInvoiceApi(InvoiceApiModule instance, Retrofit retrofit) {
    InvoiceApi api = instance.provideInvoiceApi(retrofit);
    p.m(api);
    return api;
  }
}
