/*
 * Dagger provider for SettingsApi: get() pulls a Retrofit from the injected provider and hands it,
 * with the module, to the static provideSettingsApi.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SettingsApiModule_ProvideSettingsApiFactory implements Provider<SettingsApi> {
    private final SettingsApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public SettingsApiModule_ProvideSettingsApiFactory(SettingsApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SettingsApiModule_ProvideSettingsApiFactory create(SettingsApiModule module, Provider<Retrofit> retrofitProvider) {
        return new SettingsApiModule_ProvideSettingsApiFactory(module, retrofitProvider);
    }

    public static SettingsApi provideSettingsApi(SettingsApiModule module, Retrofit retrofit) {
        SettingsApi api = module.provideSettingsApi(retrofit);
        // Throws if the module returned null, so injection stops here rather than at first use.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public SettingsApi get() {
        // Caches nothing; each call fetches a Retrofit and has the module build a new proxy.
        return provideSettingsApi(module, retrofitProvider.get());
    }
}
