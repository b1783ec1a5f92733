/*
 * Adapts StatsApiModule to a javax.inject Provider of StatsApi. The factory holds the module and a
 * Provider of Retrofit. Each get fetches a Retrofit and passes both to the static provideStatApi,
 * which applies the null check. create only calls the constructor.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class StatsApiModule_ProvideStatApiFactory implements Provider {
    private final StatsApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public StatsApiModule_ProvideStatApiFactory(StatsApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public StatsApi get() {
        // Nothing is cached here, so each get calls the module again with whatever Retrofit the
        // provider returns at that moment.
        return provideStatApi(this.module, this.retrofitProvider.get());
    }

    public static StatsApiModule_ProvideStatApiFactory create(StatsApiModule module, Provider<Retrofit> retrofitProvider) {
        return new StatsApiModule_ProvideStatApiFactory(module, retrofitProvider);
    }

    /**
     * Static form lets callers build the service without an instance of this factory. The result
     * is passed to Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static StatsApi provideStatApi(StatsApiModule instance, Retrofit retrofit) {
        StatsApi api = instance.provideStatApi(retrofit);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
