/*
 * Dagger provider for PasswordApi: get() takes a Retrofit from the injected provider and passes
 * it, with the module, to the static providePasswordApi.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.password;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PasswordApiModule_ProvidePasswordApiFactory implements Provider<PasswordApi> {
    private final PasswordApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public PasswordApiModule_ProvidePasswordApiFactory(PasswordApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static PasswordApiModule_ProvidePasswordApiFactory create(PasswordApiModule module, Provider<Retrofit> retrofitProvider) {
        return new PasswordApiModule_ProvidePasswordApiFactory(module, retrofitProvider);
    }

    public static PasswordApi providePasswordApi(PasswordApiModule module, Retrofit retrofit) {
        PasswordApi api = module.providePasswordApi(retrofit);
        // Throws if the module returned null, so injection fails here rather than at first use.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public PasswordApi get() {
        // Nothing is cached here; each call fetches a Retrofit and has the module build a new
        // proxy.
        return providePasswordApi(module, retrofitProvider.get());
    }
}
