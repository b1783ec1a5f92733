package com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer;

import ak.t_2;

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
    t_2<Response<Customer>> getCustomerById(@Path("customerId") String customerId);

    /**
     * Sends no query parameters, so there is no paging, sorting or name filter.
     * CustomerCFResponseApi has the paged form.
     */
    @GET("customers")
    t_2<Response<SwipeSimpleApiV4List<Customer>>> getCustomers();

    @POST("customers")
    t_2<Response<Customer>> createCustomer(@Body Customer customer);

    /**
     * Updates send Customer.PUT rather than Customer, so the update payload shape is kept separate
     * from creation.
     */
    @PUT("customers/{customerId}")
    t_2<Response<Customer>> updateCustomer(@Path("customerId") String id, @Body Customer.PUT customer);

    /**
     * The reply is typed Object, so delete responses are not bound to a model.
     */
    @DELETE("customers/{customerId}")
    t_2<Response<Object>> deleteCustomer(@Path("customerId") String id);
}
