package com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ValvoNixResponse;

import retrofit2.Retrofit;

import util.RetrofitServices;

public class TaxRateApiModule {
    public static final int $stable = 0;

    /**
     * Uses the Retrofit bound to SwipeSimpleApiV4. The CF response variant below uses the
     * SwipeSimpleApiV4ValvoNixResponse qualifier, so each service follows whichever instance is
     * bound to its own qualifier.
     */
    public TaxRateApi provideTaxRateApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return (TaxRateApi) RetrofitServices.create(retrofit, "retrofit", TaxRateApi.class, "retrofit.create(TaxRateApi::class.java)");
    }

    public TaxRateCFResponseAPI provideTaxRateCFResponseApi(@SwipeSimpleApiV4ValvoNixResponse Retrofit retrofit) {
        return (TaxRateCFResponseAPI) RetrofitServices.create(retrofit, "retrofit", TaxRateCFResponseAPI.class, "retrofit.create(TaxRateCFResponseAPI::class.java)");
    }
}
