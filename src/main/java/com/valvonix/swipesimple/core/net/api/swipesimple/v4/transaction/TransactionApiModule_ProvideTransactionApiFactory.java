/*
 * Turns TransactionApiModule's TransactionApi method into a javax.inject Provider. The factory
 * keeps the module and a Provider of Retrofit. On get, it takes the current Retrofit from that
 * provider and passes both to the static provideTransactionApi, which applies the null check.
 * create is only a static route to the constructor.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class TransactionApiModule_ProvideTransactionApiFactory implements Provider {
    private final TransactionApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public TransactionApiModule_ProvideTransactionApiFactory(TransactionApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TransactionApi get() {
        // There is no caching here, so repeated get calls each invoke the module again with the
        // provider's current Retrofit.
        return provideTransactionApi(this.module, this.retrofitProvider.get());
    }

    public static TransactionApiModule_ProvideTransactionApiFactory create(TransactionApiModule module, Provider<Retrofit> retrofitProvider) {
        return new TransactionApiModule_ProvideTransactionApiFactory(module, retrofitProvider);
    }

    /**
     * Static form lets callers build the service without an instance of this factory. The module
     * result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static TransactionApi provideTransactionApi(TransactionApiModule instance, Retrofit retrofit) {
        TransactionApi api = instance.provideTransactionApi(retrofit);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
