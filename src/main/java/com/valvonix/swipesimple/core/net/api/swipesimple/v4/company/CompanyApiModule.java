/*
 * Builds the company API client by having the given Retrofit instance generate an implementation
 * of the interface.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.company;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

public class CompanyApiModule {

    public CompanyApi provideCompanyApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(CompanyApi.class);
    }
}
