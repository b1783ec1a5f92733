/*
 * Exposes the app's main looper as a singleton WorkerThread, both as an Android Handler and as a
 * coroutine scope. The Handler is built on first use by MainLooperHandlerFactory and reused after
 * that.
 */
package com.valvonix.sdk.core.internal.base;

import android.os.Handler;

import com.valvonix.sdk.core.internal.interfaces.WorkerThread;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.android.HandlerContext;

import kotlin.jvm.functions.Function0;

public final class BaseMainThread implements WorkerThread {
    public static final BaseMainThread INSTANCE = new BaseMainThread();
    // Lazily creates the main-looper handler
    private static final Lazy handlerDelegate = LazyKt.lazy(MainLooperHandlerFactory.INSTANCE);

    private BaseMainThread() {
    }

    @Override // com.valvonix.sdk.core.internal.interfaces.WorkerThread
    public Handler getHandler() {
        // Kotlin's lazy uses synchronized initialization by default, so concurrent first calls
        // share one Handler.
        return (Handler) handlerDelegate.getValue();
    }

    @Override // com.valvonix.sdk.core.internal.interfaces.WorkerThread
    public CoroutineScope asCoroutineScope() {
        Handler handler = getHandler();
        // Each call builds a new scope that dispatches on the shared Handler; the null argument
        // leaves the dispatcher unnamed.
        return CoroutineScopeKt.CoroutineScope(new HandlerContext(handler, null));
    }

    @Override // com.valvonix.sdk.core.internal.interfaces.WorkerThread
    public void run(Function0<Unit> action) {
        WorkerThread.DefaultImpls.run(this, action);
    }
}
