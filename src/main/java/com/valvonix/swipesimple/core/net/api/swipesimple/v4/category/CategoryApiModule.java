/*
 * Builds the category API client by having the given Retrofit instance generate an implementation
 * of the interface.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.category;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

public class CategoryApiModule {

    public CategoryApi provideCategoryApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(CategoryApi.class);
    }
}
