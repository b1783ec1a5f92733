/*
 * Wraps TaxRateApiModule as a javax.inject Provider of TaxRateApi. The factory keeps the module
 * and a Provider of Retrofit. get pulls a Retrofit from that provider and routes both through the
 * static provideTaxRateApi, which runs the non-null check. create is a plain alternative to the
 * constructor.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class TaxRateApiModule_ProvideTaxRateApiFactory implements Provider {
    private final TaxRateApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public TaxRateApiModule_ProvideTaxRateApiFactory(TaxRateApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TaxRateApi get() {
        // No caching: every get repeats the module call with the Retrofit the provider supplies at
        // that time.
        return provideTaxRateApi(this.module, this.retrofitProvider.get());
    }

    public static TaxRateApiModule_ProvideTaxRateApiFactory create(TaxRateApiModule module, Provider<Retrofit> retrofitProvider) {
        return new TaxRateApiModule_ProvideTaxRateApiFactory(module, retrofitProvider);
    }

    /**
     * Static form lets callers build the service without an instance of this factory. The module
     * result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static TaxRateApi provideTaxRateApi(TaxRateApiModule instance, Retrofit retrofit) {
        TaxRateApi api = instance.provideTaxRateApi(retrofit);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
