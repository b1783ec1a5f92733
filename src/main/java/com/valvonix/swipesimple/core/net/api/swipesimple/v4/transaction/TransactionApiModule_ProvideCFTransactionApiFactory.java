package com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction;

import a0.p;

import retrofit2.Retrofit;

import zk.a_2;

/**
 * Every get asks retrofitProvider again and builds a new CFTransactionApi. Nothing is cached in
 * this class.
 */
public final class TransactionApiModule_ProvideCFTransactionApiFactory implements a_2 {
    private final TransactionApiModule module;
    private final a_2<Retrofit> retrofitProvider;

    public TransactionApiModule_ProvideCFTransactionApiFactory(TransactionApiModule module, a_2<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CFTransactionApi get() {
        return provideCFTransactionApi(this.module, this.retrofitProvider.get());
    }

    public static TransactionApiModule_ProvideCFTransactionApiFactory create(TransactionApiModule module, a_2<Retrofit> retrofitProvider) {
        return new TransactionApiModule_ProvideCFTransactionApiFactory(module, retrofitProvider);
    }

    /**
     * Static form lets callers build the service without an instance of this factory. The module
     * result goes through p.m before it is returned.
     */
    public static CFTransactionApi provideCFTransactionApi(TransactionApiModule instance, Retrofit retrofit) {
        CFTransactionApi api = instance.provideCFTransactionApi(retrofit);
        p.m(api);
        return api;
    }
}
