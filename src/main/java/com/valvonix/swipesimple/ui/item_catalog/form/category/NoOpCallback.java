/*
 * Zero-argument callback that does nothing and returns Unit; the shared INSTANCE lets callers
 * reuse one object.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
