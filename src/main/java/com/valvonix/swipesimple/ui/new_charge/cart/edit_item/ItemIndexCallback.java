package com.valvonix.swipesimple.ui.new_charge.cart.edit_item;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Callback for the unit price text watcher; the value is ignored since the field is disabled.
 */
public final class ItemIndexCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final ItemIndexCallback INSTANCE = new ItemIndexCallback();

    public ItemIndexCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Integer integer) {
        // Unboxing is the only effect, so a null value throws NullPointerException.
        integer.intValue();
        return Unit.INSTANCE;
    }
}
