/*
 * Maps a list of catalog items to whether it is non-empty, so an empty list gives false; the
 * stateless function is shared through its single instance.
 */
package com.valvonix.swipesimple.ui.new_charge;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemsListMapper extends Lambda<Boolean> implements Function1<List, Boolean> {
    public static final ItemsListMapper instance = new ItemsListMapper();

    public ItemsListMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(List list) {
        List items = list;
        // A null list throws rather than giving false.
        Intrinsics.checkNotNullParameter(items, "items");
        return Boolean.valueOf(CollectionsKt.any(items));
    }
}
