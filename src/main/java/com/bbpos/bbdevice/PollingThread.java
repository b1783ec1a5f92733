/*
 * Background timer that a CommandConfig runs to expire a pending response: it sleeps in 50 ms
 * steps and, unless stop() is called first, clears the owner's response buffer after about half a
 * second. However the wait ends, it detaches itself from the owner while holding the owner's
 * monitor.
 */
package com.bbpos.bbdevice;

import java.io.ByteArrayOutputStream;

class PollingThread implements Runnable {
    private CommandConfig owner;
    /**
     * Volatile because stop() is called from another thread while run() checks the flag between
     * sleeps.
     */
    private volatile boolean stopRequested = false;
    Thread thread;
    private static final String TAG = "com.bbpos.bbdevice.bbb095zz";

    public PollingThread(CommandConfig owner) {
        this.owner = owner;
    }

    public void stop() {
        stopRequested = true;
    }

    @Override
    public void run() {

        int i = 0;
        thread = Thread.currentThread();

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // Waits up to ten 50 ms intervals; unless stopped, the pending response is then discarded.
        try {
            while (true) {
                try {
                    if (!stopRequested) {
                        Thread.sleep(50);

                        if (++i < 10) {
                            continue;
                        }
                    }

                    break;
                } catch (InterruptedException e) {
                    // An interrupt counts as a stop, so the response buffer is left untouched.
                    stopRequested = true;
                    break;
                }
            }
        } finally {
            if (!stopRequested) {
                ByteArrayOutputStream responseStream = owner.responseStream;
                if (responseStream != null) {
                    responseStream.reset();
                }
            }

            synchronized (owner.monitor) {
                thread = null;

                // Clears the owner's field only if it still points here, so a newer polling thread
                // installed meanwhile stays attached.
                if (owner.pollingThread == this) {
                    owner.pollingThread = null;
                }
            }

            // Clears any interrupt status left on the current thread.
            Thread.interrupted();
        }
    }
}
