/*
 * Provides one shared function object that takes no arguments and always returns Unit.INSTANCE;
 * use INSTANCE instead of new instances.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.discount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
