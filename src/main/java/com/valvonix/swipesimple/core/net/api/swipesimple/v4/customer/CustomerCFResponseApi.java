/*
 * Declares customer reads as Kotlin suspend functions seen from Java. Each method takes a trailing
 * Continuation and returns Object, and its result type is an ApiResult of the value and a
 * Throwable.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import app.result.ApiResult;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CustomerCFResponseApi {

    /**
     * Asks the server to expand the customer's cards in the same response.
     */
    @GET("customers/{customerId}?expand=cards")
    Object getCustomerById(@Path("customerId") String customerId, Continuation<? super ApiResult<Customer, ? extends Throwable>> continuation);

    /**
     * Filters by name, sorts by the given column and direction, and pages with page and per_page.
     * The expand value is passed through unchanged.
     */
    @GET("customers")
    Object getCustomers(@Query("name") String name,
                        @Query("sortBy") String column,
                        @Query("sortDirection") String direction,
                        @Query("page") int page,
                        @Query("per_page") int perPage,
                        @Query("expand") String expand,
                        Continuation<? super ApiResult<SwipeSimpleApiV4List<Customer>, ? extends Throwable>> continuation);
}
