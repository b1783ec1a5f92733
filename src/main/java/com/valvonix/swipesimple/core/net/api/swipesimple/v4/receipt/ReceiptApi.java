/*
 * Retrofit endpoints keyed by a transaction id: GET fetches its Receipt, and POST to its send path
 * submits a SendReceiptBody and expects no body back, typed as Unit.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt;

import io.reactivex.Single;

import kotlin.Unit;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.SendReceiptBody;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReceiptApi {

    @GET("receipts/{transactionId}")
    Single<Response<Receipt>> getReceipt(@Path("transactionId") String transactionId);

    @POST("receipts/{transactionId}/send")
    Single<Response<Unit>> sendReceipt(@Path("transactionId") String transactionId, @Body SendReceiptBody body);
}
