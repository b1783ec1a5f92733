/*
 * Reports whether a list of favorites pages has any entry, giving true for one or more pages and
 * false for an empty list; it keeps no state, so one shared instance suffices.
 */
package com.valvonix.swipesimple.ui.new_charge;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesListMapper extends Lambda<Boolean> implements Function1<List, Boolean> {
    public static final FavoritesListMapper instance = new FavoritesListMapper();

    public FavoritesListMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(List list) {
        List favoritesPages = list;
        // A null list throws rather than giving false.
        Intrinsics.checkNotNullParameter(favoritesPages, "favoritesPages");
        return Boolean.valueOf(CollectionsKt.any(favoritesPages));
    }
}
