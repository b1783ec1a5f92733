package com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash;

import ak.t_2;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CashApi {

    /**
     * Sales and refunds share this path, so only the body type tells the server which operation is
     * meant.
     */
    @POST("transactions")
    t_2<Response<CashTransactionResponse>> createCashTransaction(@Body CashTransaction cashTransaction);

    /**
     * The reply is typed Object, so refund responses are not bound to a model.
     */
    @POST("transactions")
    t_2<Response<Object>> refundCashTransaction(@Body CashRefund cashRefund);
}
