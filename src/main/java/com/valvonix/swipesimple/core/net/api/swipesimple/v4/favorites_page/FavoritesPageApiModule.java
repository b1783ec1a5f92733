/*
 * Builds the favorites-page Retrofit service from the Retrofit instance qualified with
 * @SwipeSimpleApiV4, for injection.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

public class FavoritesPageApiModule {

    public FavoritesPageApi provideFavoritesPageApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(FavoritesPageApi.class);
    }

}
