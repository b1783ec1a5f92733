package com.valvonix.swipesimple.core.net.api.swipesimple.v4.password;

import a0.p;

import fn.d0_2;

import zk.a_2;

/**
 * Each get() call reads retrofitProvider again and asks the module for a new
 * PasswordCFResponseApi, so any reuse must come from whoever holds this factory.
 */
public final class PasswordApiModule_ProvidePasswordCFResponseApiFactory implements a_2<PasswordCFResponseApi> {
    private final PasswordApiModule module;
    private final a_2<d0_2> retrofitProvider;

    public PasswordApiModule_ProvidePasswordCFResponseApiFactory(PasswordApiModule module, a_2<d0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static PasswordApiModule_ProvidePasswordCFResponseApiFactory create(PasswordApiModule module, a_2<d0_2> retrofitProvider) {
        return new PasswordApiModule_ProvidePasswordCFResponseApiFactory(module, retrofitProvider);
    }

    /**
     * This is the same path get() takes, but with an explicit module and retrofit value.
     */
    public static PasswordCFResponseApi providePasswordCFResponseApi(PasswordApiModule module, d0_2 retrofit) {
        PasswordCFResponseApi api = module.providePasswordCFResponseApi(retrofit);
        p.m(api);
        return api;
    }

    @Override
    public PasswordCFResponseApi get() {
        return providePasswordCFResponseApi(module, retrofitProvider.get());
    }
}
