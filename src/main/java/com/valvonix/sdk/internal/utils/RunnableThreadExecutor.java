/*
 * Runs queued Runnables on new threads, at most mMaxThreadCount at once. When it finds nothing
 * left to start, it posts a completion callback to the constructing thread's Looper. A slot frees
 * only when reportFinished is called with the same Runnable, because the executor does not watch
 * for thread ends itself. push and reportFinished each start at most one runnable.
 */
package com.valvonix.sdk.internal.utils;

import android.os.Looper;


import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import kotlin.jvm.internal.Intrinsics;

public final class RunnableThreadExecutor {
    private final List<Runnable> activeList;
    private final android.os.Handler androidHandler;
    private Handler handler;
    private final int mMaxThreadCount;
    private final Queue<Runnable> queue;

    public interface Handler {
        void onQueueCompleted();
    }

    /**
     * Must be built on a thread that has a Looper, such as the main thread; otherwise checkNotNull
     * throws.
     */
    public RunnableThreadExecutor(int maxThreadCount) {
        this.mMaxThreadCount = maxThreadCount;
        this.queue = new ArrayDeque();
        this.activeList = new ArrayList();
        Looper looperMyLooper = Looper.myLooper();
        Intrinsics.checkNotNull(looperMyLooper);
        this.androidHandler = new android.os.Handler(looperMyLooper);
    }

    public static void notifyQueueCompleted(RunnableThreadExecutor runnableThreadExecutor) {
        startNext$lambda$0(runnableThreadExecutor);
    }

    private final void startNext() {
        // With a maximum of 2, push A starts A and push B starts B, while push C only queues.
        // reportFinished(A) then removes A and starts C.
        if (this.activeList.size() < this.mMaxThreadCount) {
            if (this.queue.size() > 0) {
                Runnable runnablePoll = this.queue.poll();
                if (runnablePoll != null) {
                    this.activeList.add(runnablePoll);
                    new Thread(runnablePoll).start();
                }
            } else if (this.handler != null) {
                // Posted rather than called directly, so onQueueCompleted runs on the Looper
                // thread even when reportFinished came from a worker. The handler is read again
                // when the message runs, and it must still be set at that point.
                this.androidHandler.post(() -> notifyQueueCompleted(this));
            }
        }
    }

    private static final void startNext$lambda$0(RunnableThreadExecutor runnableThreadExecutor) {
        Intrinsics.checkNotNullParameter(runnableThreadExecutor, "this$0");
        Handler handler = runnableThreadExecutor.handler;
        Intrinsics.checkNotNull(handler);
        handler.onQueueCompleted();
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final void push(Runnable runnable) {
        // A null push adds nothing but still tries to start work, so on an empty queue it can
        // trigger the completion callback.
        if (runnable != null) {
            this.queue.offer(runnable);
        }
        startNext();
    }

    public final void reportFinished(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Matching uses equals, so the same Runnable object that was passed to push must be
        // reported.
        if (this.activeList.contains(runnable)) {
            this.activeList.remove(runnable);
        }
        startNext();
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }
}
