/*
 * Declares the v4 invoice endpoints as a Retrofit interface whose methods are Kotlin suspend
 * functions. Each takes a trailing Continuation and returns Object, so Kotlin callers see a
 * suspending call that yields an ApiResult. The create, detail, resend and update calls report
 * failures as ApiErrors, while the list and new-number calls use a Throwable error type.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import kotlin.coroutines.Continuation;

import app.result.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InvoiceApi {

    @POST("invoices")
    Object createInvoice(
        @Body InvoiceWrapper invoice,
        Continuation<? super ApiResult<InvoiceCreate, ApiErrors>> continuation
    );

    @GET("invoices/{invoiceId}")
    Object getInvoiceDetails(
        @Path("invoiceId") String invoiceId,
        Continuation<? super ApiResult<InvoiceDetails, ApiErrors>> continuation
    );

    /**
     * Each String[] query is sent as one repeated parameter per element, and any null argument
     * leaves its parameter out of the URL entirely.
     */
    @GET("invoices")
    Object getInvoices(
        @Query("status") String[] status,
        @Query("search") String[] search,
        @Query("limit") Integer limit,
        @Query("before") Integer before,
        @Query("after") Integer after,
        @Query("sortBy") String sortBy,
        @Query("sortDirection") String sortDirection,
        @Query("page") Integer page,
        @Query("per_page") Integer perPage,
        Continuation<? super ApiResult<SwipeSimpleApiV4List<InvoiceDetails>, ? extends Throwable>> continuation
    );

    @GET("invoices/new")
    Object getNewInvoiceReferenceNumber(
        Continuation<? super ApiResult<NewInvoice, ? extends Throwable>> continuation
    );

    @POST("invoices/{invoiceId}/resend")
    Object resendInvoice(
        @Path("invoiceId") String invoiceId,
        @Body ResendInvoiceBody resendInvoiceBody,
        Continuation<? super ApiResult<InvoiceDetails, ApiErrors>> continuation
    );

    @PUT("invoices/{invoiceId}")
    Object setInvoiceStatus(
        @Path("invoiceId") String token,
        @Body InvoiceUpdate invoiceUpdate,
        Continuation<? super ApiResult<InvoiceDetails, ApiErrors>> continuation
    );

}
