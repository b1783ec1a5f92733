/*
 * Builds the item modifier group Retrofit service from the Retrofit instance qualified with
 * @SwipeSimpleApiV4, returning it for injection.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4;

import retrofit2.Retrofit;

public class ItemModifierGroupApiModule {

    public ItemModifierGroupApi provideItemModifierGroupApi(@SwipeSimpleApiV4 Retrofit retrofit) {
        return retrofit.create(ItemModifierGroupApi.class);
    }

}
