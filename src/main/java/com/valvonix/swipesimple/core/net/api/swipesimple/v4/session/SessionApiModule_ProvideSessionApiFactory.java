package com.valvonix.swipesimple.core.net.api.swipesimple.v4.session;

import a0.p;

import fn.d0_2;

import zk.a_2;

/**
 * get() obtains a new retrofit value and a new SessionApi from the module on every call; nothing
 * is cached here.
 */
public final class SessionApiModule_ProvideSessionApiFactory implements a_2<SessionApi> {
    private final SessionApiModule module;
    private final a_2<d0_2> retrofitProvider;

    public SessionApiModule_ProvideSessionApiFactory(SessionApiModule module, a_2<d0_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SessionApiModule_ProvideSessionApiFactory create(SessionApiModule module, a_2<d0_2> retrofitProvider) {
        return new SessionApiModule_ProvideSessionApiFactory(module, retrofitProvider);
    }

    /**
     * This static form lets callers pass the module and retrofit directly instead of going through
     * the provider.
     */
    public static SessionApi provideSessionApi(SessionApiModule module, d0_2 retrofit) {
        SessionApi api = module.provideSessionApi(retrofit);
        p.m(api);
        return api;
    }

    @Override
    public SessionApi get() {
        return provideSessionApi(module, retrofitProvider.get());
    }
}
