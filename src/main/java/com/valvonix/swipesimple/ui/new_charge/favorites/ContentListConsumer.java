package com.valvonix.swipesimple.ui.new_charge.favorites;

import al.n_2;

import java.util.List;

import ll.l_2;

import ml.k_2;

/**
 * Publishes the mapped page items, replacing the pageContents value that was set before this load
 * started.
 */
public final class ContentListConsumer extends k_2 implements l_2 {
    public final NewChargeFavoritesViewModel this$0;

    public ContentListConsumer(NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(1);
        this.this$0 = newChargeFavoritesViewModel;
    }

    @Override
    public final Object i(Object o) {
        List list = (List) o;
        this.this$0.pageContents.setValue(list);
        return n_2.a;
    }
}
