package com.valvonix.sdk.core.internal.base;

import android.os.Handler;
import android.os.Looper;

import functions.Producer;

import lambdas.FunctionBase;

public final class MainLooperHandlerFactory extends FunctionBase implements Producer {
    public static final MainLooperHandlerFactory INSTANCE = new MainLooperHandlerFactory();

    public MainLooperHandlerFactory() {
        super(0);
    }

    @Override
    public final Object createHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
