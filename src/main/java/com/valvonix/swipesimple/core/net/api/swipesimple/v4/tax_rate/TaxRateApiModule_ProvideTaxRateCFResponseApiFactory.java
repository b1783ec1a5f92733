package com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Pairs with the SwipeSimpleApiV4ValvoNixResponse method on TaxRateApiModule. Each get builds a
 * new TaxRateCFResponseAPI from whatever Retrofit the provider currently returns.
 */
public final class TaxRateApiModule_ProvideTaxRateCFResponseApiFactory implements Provider {
    private final TaxRateApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public TaxRateApiModule_ProvideTaxRateCFResponseApiFactory(TaxRateApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TaxRateCFResponseAPI get() {
        return provideTaxRateCFResponseApi(this.module, this.retrofitProvider.get());
    }

    public static TaxRateApiModule_ProvideTaxRateCFResponseApiFactory create(TaxRateApiModule module, Provider<Retrofit> retrofitProvider) {
        return new TaxRateApiModule_ProvideTaxRateCFResponseApiFactory(module, retrofitProvider);
    }

    /**
     * Static form lets callers build the service without an instance of this factory. The module
     * result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static TaxRateCFResponseAPI provideTaxRateCFResponseApi(TaxRateApiModule instance, Retrofit retrofit) {
        TaxRateCFResponseAPI api = instance.provideTaxRateCFResponseApi(retrofit);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
