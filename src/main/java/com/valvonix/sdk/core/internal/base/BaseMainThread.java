package com.valvonix.sdk.core.internal.base;

import android.os.Handler;

import com.valvonix.sdk.core.internal.interfaces.WorkerThread;

import common.FavoritesDataHolder;
import common.FlowState;
import common.NoResult;

import concurrency.DatabaseProvider;
import concurrency.TaskScope;

import dispatch.AppComponent;
import dispatch.DiscountCreateAction;

import functions.Producer;

/**
 * A WorkerThread backed by the Android main looper, so work posted through its handler runs on the
 * UI thread.
 */
public final class BaseMainThread implements WorkerThread {
    public static final BaseMainThread INSTANCE = new BaseMainThread();
    // Lazily creates the main-looper handler
    private static final FavoritesDataHolder handlerDelegate = new FlowState<>(MainLooperHandlerFactory.INSTANCE);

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
    public void run(Producer<NoResult> action) {
        WorkerThread.DefaultImpls.run(this, action);
    }
}
