/*
 * Provides one shared instance of a list-size test that can be used as a mapping function.
 */
package com.valvonix.swipesimple.ui.new_charge.discount;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// True when the list holds more than ten entries.
public final class LargeListPredicate extends Lambda implements Function1 {
    public static final LargeListPredicate INSTANCE = new LargeListPredicate();

    public LargeListPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A list of exactly ten gives false, and so does an empty list; eleven gives true.
        return ((List) o).size() > 10;
    }
}
