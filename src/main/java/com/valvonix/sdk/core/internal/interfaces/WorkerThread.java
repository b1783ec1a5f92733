/*
 * Exposes a worker thread both as a Handler and as a coroutine scope, with a default run that is
 * built on the Handler.
 */
package com.valvonix.sdk.core.internal.interfaces;

import kotlin.Unit;

import android.os.Handler;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public interface WorkerThread {

    Handler getHandler();

    void run(Function0<Unit> block);

    CoroutineScope asCoroutineScope();

    public final class DefaultImpls {
        public static void runBlock(Function0 tmp0) {
            run$lambda$0(tmp0);
        }

        /**
         * The block is queued and runs later on the Handler's looper thread, even when run is
         * called from that same thread; if the looper is quitting, post fails and the block is
         * dropped.
         */
        public static void run(WorkerThread workerThread, final Function0<Unit> block) {
            workerThread.getHandler().post(new Runnable() {
                @Override
                public final void run() {
                    runBlock(block);
                }
            });
        }

        private static void run$lambda$0(Function0 tmp0) {
            tmp0.invoke();
        }
    }
}
