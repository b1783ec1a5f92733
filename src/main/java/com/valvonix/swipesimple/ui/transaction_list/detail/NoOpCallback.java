/*
 * A zero-argument callback that does nothing and returns Unit; its single shared instance can be
 * passed wherever a Function0 is required.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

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
