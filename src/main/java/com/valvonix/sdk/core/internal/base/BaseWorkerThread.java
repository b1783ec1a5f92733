/*
 * Provides one shared worker for the whole process. Its Handler is created on first use through a
 * Kotlin lazy delegate backed by WorkerHandlerFactory, so the worker thread starts only when
 * getHandler or asCoroutineScope is first called, and only once.
 */
package com.valvonix.sdk.core.internal.base;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

import android.os.Handler;

import com.valvonix.sdk.core.internal.interfaces.WorkerThread;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.android.HandlerContext;

public final class BaseWorkerThread implements WorkerThread {
   public static final BaseWorkerThread INSTANCE = new BaseWorkerThread();
   private static final Lazy handler$delegate;

   static {
      handler$delegate = LazyKt.lazy(WorkerHandlerFactory.INSTANCE);
   }

   private BaseWorkerThread() {
   }

   @Override
   public void run(Function0<Unit> block) {
      WorkerThread.DefaultImpls.run(this, block);
   }

   @Override
   public CoroutineScope asCoroutineScope() {
      Handler handler = this.getHandler();
      // Each call builds a fresh CoroutineScope on the same handler. Since no Job is given,
      // CoroutineScope adds a new one, so cancelling one scope leaves the others running.
      return CoroutineScopeKt.CoroutineScope(new HandlerContext(handler, "cf-worker-coroutine-dispatcher"));
   }

   @Override
   public Handler getHandler() {
      return (Handler)handler$delegate.getValue();
   }
}
