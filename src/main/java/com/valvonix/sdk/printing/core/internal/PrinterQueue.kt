package com.valvonix.sdk.printing.core.internal

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * INTERNAL.  This class is for internal use only.
 *
 * Runs printer requests one at a time, in the order they are submitted, on one background thread.
 */
internal object PrinterQueue : com.valvonix.sdk.printing.core.internal.interfaces.PrinterQueue {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun execute(request: () -> Unit) {
        executor.execute { request() }
    }
}
