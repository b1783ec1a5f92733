/*
 * Declares a GET for one company by id, with settings, merchant accounts and reseller expanded in
 * one response, and a bodiless POST that yields a demo user.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.company;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CompanyApi {

    @GET("companies/{companyId}?expand=settings,merchantAccounts,reseller")
    Single<Response<Company>> getCompany(@Path("companyId") String companyId);

    @POST("companies")
    Single<Response<DemoUser>> getDemoUser();
}
