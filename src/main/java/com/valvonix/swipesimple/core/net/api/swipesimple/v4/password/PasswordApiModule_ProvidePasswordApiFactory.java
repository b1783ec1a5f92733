package com.valvonix.swipesimple.core.net.api.swipesimple.v4.password;

import a0.p;

import fn.d0_2;

import zk.a_2;

/**
 * get() asks the module for a new PasswordApi and pulls a new retrofit value every time, with no
 * caching here.
 */
public final class PasswordApiModule_ProvidePasswordApiFactory implements a_2<PasswordApi> {
    private final PasswordApiModule module;
    private final a_2<d0_2> retrofitProvider;

    public PasswordApiModule_ProvidePasswordApiFactory(PasswordApiModule module, a_2<d0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static PasswordApiModule_ProvidePasswordApiFactory create(PasswordApiModule module, a_2<d0_2> retrofitProvider) {
        return new PasswordApiModule_ProvidePasswordApiFactory(module, retrofitProvider);
    }

    /**
     * This static form lets callers supply the module and retrofit directly, bypassing the stored
     * provider.
     */
    public static PasswordApi providePasswordApi(PasswordApiModule module, d0_2 retrofit) {
        PasswordApi api = module.providePasswordApi(retrofit);
        p.m(api);
        return api;
    }

    @Override
    public PasswordApi get() {
        return providePasswordApi(module, retrofitProvider.get());
    }
}
