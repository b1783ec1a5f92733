/*
 * Exposes TransactionApiModule's CFTransactionApi method as a javax.inject Provider. The factory
 * holds the module and a Provider of Retrofit, where the Retrofit is the one bound to the module
 * method's qualifier. get fetches that Retrofit and sends both through the static
 * provideCFTransactionApi, which applies the null check. create just wraps the constructor.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class TransactionApiModule_ProvideCFTransactionApiFactory implements Provider {
    private final TransactionApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public TransactionApiModule_ProvideCFTransactionApiFactory(TransactionApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CFTransactionApi get() {
        // The result is not stored, so every get asks the provider for a Retrofit again and makes
        // a fresh module call.
        return provideCFTransactionApi(this.module, this.retrofitProvider.get());
    }

    public static TransactionApiModule_ProvideCFTransactionApiFactory create(TransactionApiModule module, Provider<Retrofit> retrofitProvider) {
        return new TransactionApiModule_ProvideCFTransactionApiFactory(module, retrofitProvider);
    }

    /**
     * Static form lets callers build the service without an instance of this factory. The module
     * result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static CFTransactionApi provideCFTransactionApi(TransactionApiModule instance, Retrofit retrofit) {
        CFTransactionApi api = instance.provideCFTransactionApi(retrofit);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
