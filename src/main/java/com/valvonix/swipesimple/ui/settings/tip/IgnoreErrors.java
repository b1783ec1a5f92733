package com.valvonix.swipesimple.ui.settings.tip;

import al.Unit;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

public final class IgnoreErrors extends Lambda implements Function1 {
    public static final IgnoreErrors INSTANCE = new IgnoreErrors();

    public IgnoreErrors() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        Intrinsics.f((Throwable) error, "it");

        return Unit.a;
    }
}
