package com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate;

import a0.p;

import retrofit2.Retrofit;

import zk.a_2;

/**
 * Every get asks retrofitProvider again and builds a new TaxRateApi. Nothing is cached here, so
 * reuse depends on how this factory is wired.
 */
public final class TaxRateApiModule_ProvideTaxRateApiFactory implements a_2 {
    private final TaxRateApiModule module;
    private final a_2<Retrofit> retrofitProvider;

    public TaxRateApiModule_ProvideTaxRateApiFactory(TaxRateApiModule module, a_2<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TaxRateApi get() {
        return provideTaxRateApi(this.module, this.retrofitProvider.get());
    }

    public static TaxRateApiModule_ProvideTaxRateApiFactory create(TaxRateApiModule module, a_2<Retrofit> retrofitProvider) {
        return new TaxRateApiModule_ProvideTaxRateApiFactory(module, retrofitProvider);
    }

    /**
     * Static form lets callers build the service without an instance of this factory. The module
     * result goes through p.m before it is returned.
     */
    public static TaxRateApi provideTaxRateApi(TaxRateApiModule instance, Retrofit retrofit) {
        TaxRateApi api = instance.provideTaxRateApi(retrofit);
        p.m(api);
        return api;
    }
}
