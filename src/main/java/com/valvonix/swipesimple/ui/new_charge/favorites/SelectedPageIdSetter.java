/*
 * Callback that stores the string it receives in the view model's authToken field, replacing any
 * earlier value; a null input is stored as is.
 */
package com.valvonix.swipesimple.ui.new_charge.favorites;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SelectedPageIdSetter extends Lambda implements Function1 {
    public final NewChargeFavoritesViewModel this$0;

    public SelectedPageIdSetter(NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(1);
        this.this$0 = newChargeFavoritesViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        String token = (String) o;
        this.this$0.authToken = token;
        return Unit.INSTANCE;
    }
}
