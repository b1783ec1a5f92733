/*
 * A Retrofit interface for editing transactions and for tokenizing cards and polling for the
 * token. Every call sends the API key and a merchant account ID as headers, and returns a Retrofit
 * Call that does nothing until it is executed or enqueued. Path values fill the braces in each
 * route. The body object is converted by whichever converter the Retrofit instance is built with.
 */
package com.valvonix.sdk.internal.network;

import com.valvonix.sdk.core.TransactionRecord;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ValvoNixApiV2 {

    /**
     * An empty singleton holder exposed as Companion; it declares no members.
     */
    public static final CompanionHolder Companion = CompanionHolder.INSTANCE;

    public static final class CompanionHolder {
        public static final CompanionHolder INSTANCE = new CompanionHolder();
    }

    @PUT("/transactions/{chargeId}")
    Call<TransactionRecord> editTransaction(@Header("X-Api-Key") String apiKey, @Header("X-Merchant-Account-Id") String merchantAccountId, @Path("chargeId") String chargeId, @Body NetworkRequest.EditTransaction editTransaction);

    /**
     * The header and the path each take their own merchant account ID parameter, so callers pass
     * the value twice.
     */
    @GET("/externalTokens/{merchantAccountId}")
    Call<ExternalToken> pollTokenizeCard(@Header("X-Api-Key") String apiKey, @Header("X-Merchant-Account-Id") String headerMerchantAccountId, @Path("merchantAccountId") String merchantAccountId);

    @Headers("Content-Type: application/json")
    @POST("/externalTokens")
    Call<ExternalToken> tokenizeCard(@Header("X-Api-Key") String apiKey, @Header("X-Merchant-Account-Id") String merchantAccountId, @Body ExternalToken.RequestBody requestBody);
}
