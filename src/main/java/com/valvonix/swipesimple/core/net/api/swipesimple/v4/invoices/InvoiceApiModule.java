package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ValvoNixResponse;

import retrofit2.Retrofit;

public class InvoiceApiModule {

    /**
     * This uses the SwipeSimpleApiV4ValvoNixResponse Retrofit, not the SwipeSimpleApiV4 one the
     * other v4 modules take.
     */
    public InvoiceApi provideInvoiceApi(@SwipeSimpleApiV4ValvoNixResponse Retrofit retrofit) {
        return retrofit.create(InvoiceApi.class);
    }

}
