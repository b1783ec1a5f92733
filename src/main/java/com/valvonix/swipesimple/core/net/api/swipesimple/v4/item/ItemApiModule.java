/*
 * Creates the item Retrofit service from the Retrofit qualified with @SwipeSimpleApiV4, for
 * injection.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

public class ItemApiModule {

    public ItemApi provideItemApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(ItemApi.class);
    }

}
