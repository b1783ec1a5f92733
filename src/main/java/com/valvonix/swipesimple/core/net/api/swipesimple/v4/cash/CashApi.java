/*
 * Declares two Retrofit POST calls to the same transactions endpoint; they differ only in body
 * type, a cash sale or a refund.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CashApi {

    @POST("transactions")
    Single<Response<CashTransactionResponse>> createCashTransaction(@Body CashTransaction cashTransaction);

    @POST("transactions")
    Single<Response<Object>> refundCashTransaction(@Body CashRefund cashRefund);
}
