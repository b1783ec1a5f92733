package com.valvonix.sdk.core.internal.base;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Each call to invoke starts another thread, and nothing here ever quits it.
 */
public final class WorkerHandlerFactory extends Lambda implements Function0 {
   public static final WorkerHandlerFactory INSTANCE = new WorkerHandlerFactory();

   public WorkerHandlerFactory() {
      super(0);
   }

   // Starts a dedicated worker thread and returns a handler bound to its looper.
   @Override
   public final Object invoke() {
      HandlerThread thread = new HandlerThread("cf-worker");
      // The thread must be started first; HandlerThread.getLooper returns null for a thread that
      // is not alive.
      thread.start();
      return new Handler(thread.getLooper());
   }
}
