/*
 * Maps a list of discounts to true when it holds at least one element and to false when it is
 * empty; the function keeps no state, so one shared instance serves every caller.
 */
package com.valvonix.swipesimple.ui.new_charge;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DiscountsListMapper extends Lambda<Boolean> implements Function1<List, Boolean> {
    public static final DiscountsListMapper instance = new DiscountsListMapper();

    public DiscountsListMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(List list) {
        List discounts = list;
        // A null list throws instead of mapping to false.
        Intrinsics.checkNotNullParameter(discounts, "discounts");
        return Boolean.valueOf(CollectionsKt.any(discounts));
    }
}
