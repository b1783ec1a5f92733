package com.valvonix.swipesimple.core.net.api.swipesimple.v4.company;

import ak.t_2;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CompanyApi {

    /**
     * The expand query is fixed in the path. companyId is path-encoded, so a '/' in it is escaped
     * rather than starting a new segment.
     */
    @GET("companies/{companyId}?expand=settings,merchantAccounts,reseller")
    t_2<Response<Company>> getCompany(@Path("companyId") String companyId);

    @POST("companies")
    t_2<Response<DemoUser>> getDemoUser();
}
