/*
 * Supplies the initializer for BaseMainThread's lazy Handler; invoking it builds a Handler on the
 * main Looper.
 */
package com.valvonix.sdk.core.internal.base;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainLooperHandlerFactory extends Lambda implements Function0 {
    public static final MainLooperHandlerFactory INSTANCE = new MainLooperHandlerFactory();

    public MainLooperHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A fresh Handler is made on each invoke, but the lazy delegate calls it only once.
        return new Handler(Looper.getMainLooper());
    }
}
