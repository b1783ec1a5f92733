/*
 * Declares the customer REST calls: fetch one by id, list all, create, update and delete. Each
 * call is wrapped in an RxJava Single of the raw Retrofit Response, so callers can read status
 * codes and error bodies themselves.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer;

import io.reactivex.Single;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CustomerApi {

    @GET("customers/{customerId}")
    Single<Response<Customer>> getCustomerById(@Path("customerId") String customerId);

    @GET("customers")
    Single<Response<SwipeSimpleApiV4List<Customer>>> getCustomers();

    @POST("customers")
    Single<Response<Customer>> createCustomer(@Body Customer customer);

    /**
     * Update sends the nested PUT type as its body, not a full Customer.
     */
    @PUT("customers/{customerId}")
    Single<Response<Customer>> updateCustomer(@Path("customerId") String id, @Body Customer.PUT customer);

    @DELETE("customers/{customerId}")
    Single<Response<Object>> deleteCustomer(@Path("customerId") String id);
}
