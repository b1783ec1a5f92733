/*
 * Success callback for the favorites content load: it takes the list of page items built for one
 * page, sets it as the view model's pageContents value and returns Unit.
 */
package com.valvonix.swipesimple.ui.new_charge.favorites;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ContentListConsumer extends Lambda implements Function1 {
    public final NewChargeFavoritesViewModel this$0;

    public ContentListConsumer(NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(1);
        this.this$0 = newChargeFavoritesViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        this.this$0.pageContents.setValue(list);
        return Unit.INSTANCE;
    }
}
