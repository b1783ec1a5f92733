/*
 * Dagger provider for PasswordCFResponseApi: get() fetches a Retrofit and routes it through the
 * module's providePasswordCFResponseApi, whose parameter is qualified
 * @SwipeSimpleApiV4ValvoNixResponse, so the injected provider must supply that instance.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.password;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PasswordApiModule_ProvidePasswordCFResponseApiFactory implements Provider<PasswordCFResponseApi> {
    private final PasswordApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public PasswordApiModule_ProvidePasswordCFResponseApiFactory(PasswordApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static PasswordApiModule_ProvidePasswordCFResponseApiFactory create(PasswordApiModule module, Provider<Retrofit> retrofitProvider) {
        return new PasswordApiModule_ProvidePasswordCFResponseApiFactory(module, retrofitProvider);
    }

    public static PasswordCFResponseApi providePasswordCFResponseApi(PasswordApiModule module, Retrofit retrofit) {
        PasswordCFResponseApi api = module.providePasswordCFResponseApi(retrofit);
        // A null from the module throws here instead of being injected.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public PasswordCFResponseApi get() {
        // Holds no instance, so every call asks the module for a fresh proxy.
        return providePasswordCFResponseApi(module, retrofitProvider.get());
    }
}
