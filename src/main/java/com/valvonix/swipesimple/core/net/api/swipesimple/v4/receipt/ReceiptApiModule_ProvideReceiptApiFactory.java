/*
 * Dagger provider for ReceiptApi: get() pulls a Retrofit from the injected provider and hands it,
 * with the module, to the static provideReceiptApi.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ReceiptApiModule_ProvideReceiptApiFactory implements Provider<ReceiptApi> {
    private final ReceiptApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ReceiptApiModule_ProvideReceiptApiFactory(ReceiptApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ReceiptApiModule_ProvideReceiptApiFactory create(ReceiptApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ReceiptApiModule_ProvideReceiptApiFactory(module, retrofitProvider);
    }

    public static ReceiptApi provideReceiptApi(ReceiptApiModule module, Retrofit retrofit) {
        ReceiptApi api = module.provideReceiptApi(retrofit);
        // Throws when the module returns null, so the failure shows up at injection time.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public ReceiptApi get() {
        // No caching: each call fetches a Retrofit and builds a new proxy through the module.
        return provideReceiptApi(module, retrofitProvider.get());
    }
}
