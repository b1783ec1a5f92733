package com.valvonix.swipesimple.ui.new_charge;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless mapper applied to each emitted favorites page list. No state is kept between
 * calls.
 */
public final class FavoritesListMapper extends Lambda implements Function1<List, List> {
    public static final FavoritesListMapper instance = new FavoritesListMapper();

    public FavoritesListMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public List invoke(List list) {
        List favoritesPages = list;
        ml.j_2.f(favoritesPages, "favoritesPages");
        return bl.s_2.K0(favoritesPages);
    }
}
