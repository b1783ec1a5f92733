package com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings;

import a0.p;

import fn.d0_2;

import zk.a_2;

/**
 * get() obtains a new retrofit value and a new SettingsApi from the module on every call; nothing
 * is cached here.
 */
public final class SettingsApiModule_ProvideSettingsApiFactory implements a_2<SettingsApi> {
    private final SettingsApiModule module;
    private final a_2<d0_2> retrofitProvider;

    public SettingsApiModule_ProvideSettingsApiFactory(SettingsApiModule module, a_2<d0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SettingsApiModule_ProvideSettingsApiFactory create(SettingsApiModule module, a_2<d0_2> retrofitProvider) {
        return new SettingsApiModule_ProvideSettingsApiFactory(module, retrofitProvider);
    }

    /**
     * This static form lets callers pass the module and retrofit directly instead of going through
     * the provider.
     */
    public static SettingsApi provideSettingsApi(SettingsApiModule module, d0_2 retrofit) {
        SettingsApi api = module.provideSettingsApi(retrofit);
        p.m(api);
        return api;
    }

    @Override
    public SettingsApi get() {
        return provideSettingsApi(module, retrofitProvider.get());
    }
}
