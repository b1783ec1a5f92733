package com.valvonix.swipesimple.ui.new_charge.favorites;

import al.n_2;

import ll.l_2;

import ml.k_2;

/**
 * Stores the incoming string in the view model's authToken field, overwriting any earlier value.
 */
public final class SelectedPageIdSetter extends k_2 implements l_2 {
    public final NewChargeFavoritesViewModel this$0;

    public SelectedPageIdSetter(NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(1);
        this.this$0 = newChargeFavoritesViewModel;
    }

    @Override
    public final Object i(Object o) {
        String str = (String) o;
        this.this$0.authToken = str;
        return n_2.a;
    }
}
