/*
 * Dagger provider for SessionApi: get() takes a Retrofit from the injected provider and passes it,
 * with the module, to the static provideSessionApi.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.session;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SessionApiModule_ProvideSessionApiFactory implements Provider<SessionApi> {
    private final SessionApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public SessionApiModule_ProvideSessionApiFactory(SessionApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SessionApiModule_ProvideSessionApiFactory create(SessionApiModule module, Provider<Retrofit> retrofitProvider) {
        return new SessionApiModule_ProvideSessionApiFactory(module, retrofitProvider);
    }

    public static SessionApi provideSessionApi(SessionApiModule module, Retrofit retrofit) {
        SessionApi api = module.provideSessionApi(retrofit);
        // Rejects a null result from the module so injection fails here, not at first use.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public SessionApi get() {
        // Keeps no instance; each call fetches a Retrofit and lets the module create a new proxy.
        return provideSessionApi(module, retrofitProvider.get());
    }
}
