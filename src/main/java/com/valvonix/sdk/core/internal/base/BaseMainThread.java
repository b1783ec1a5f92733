package com.valvonix.sdk.core.internal.base;

import android.os.Handler;

import com.valvonix.sdk.core.internal.interfaces.WorkerThread;

import kotlin.Lazy;
import common.FlowState;
import kotlin.Unit;

import concurrency.DatabaseProvider;
import concurrency.TaskScope;

import dispatch.AppComponent;
import dispatch.DiscountCreateAction;

import kotlin.jvm.functions.Function0;

/**
 * A WorkerThread backed by the Android main looper, so work posted through its handler runs on the
 * UI thread.
 */
public final class BaseMainThread implements WorkerThread {
    public static final BaseMainThread INSTANCE = new BaseMainThread();
    // Lazily creates the main-looper handler
    private static final Lazy handlerDelegate = new FlowState<>(MainLooperHandlerFactory.INSTANCE);

    private BaseMainThread() {
    }

    @Override // com.valvonix.sdk.core.internal.interfaces.WorkerThread
    public Handler getHandler() {
        return (Handler) handlerDelegate.getValue();
    }

    @Override // com.valvonix.sdk.core.internal.interfaces.WorkerThread
    public TaskScope asCoroutineScope() {
        Handler handler = getHandler();
        // Reads a static field of AppComponent; the value is not used
        int marker = AppComponent.marker;
        return DatabaseProvider.createScope(new DiscountCreateAction(false, null, handler));
    }

    @Override // com.valvonix.sdk.core.internal.interfaces.WorkerThread
    public void run(Function0<Unit> action) {
        WorkerThread.DefaultImpls.run(this, action);
    }
}
