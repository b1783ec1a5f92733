package com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ValvoNixResponse;

import retrofit2.Retrofit;

import util.RetrofitServices;

public class TransactionApiModule {
    public static final int $stable = 0;

    /**
     * Built from the Retrofit bound to SwipeSimpleApiV4ValvoNixResponse, unlike
     * provideTransactionApi below. Each service follows the instance bound to its own qualifier.
     */
    public CFTransactionApi provideCFTransactionApi(@SwipeSimpleApiV4ValvoNixResponse Retrofit retrofit) {
        return (CFTransactionApi) RetrofitServices.create(retrofit, "retrofit", CFTransactionApi.class, "retrofit.create(CFTransactionApi::class.java)");
    }

    public TransactionApi provideTransactionApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return (TransactionApi) RetrofitServices.create(retrofit, "retrofit", TransactionApi.class, "retrofit.create(TransactionApi::class.java)");
    }
}
