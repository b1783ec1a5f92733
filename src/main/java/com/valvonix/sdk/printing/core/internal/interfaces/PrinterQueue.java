package com.valvonix.sdk.printing.core.internal.interfaces;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Queue for requests to be sent to the printer.
 */
public interface PrinterQueue {
    /**
     * Submits a printer request; ordering and threading depend on the implementation.
     */
    void execute(Function0<Unit> request);
}
