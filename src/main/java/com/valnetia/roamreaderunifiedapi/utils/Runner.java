package com.valnetia.roamreaderunifiedapi.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The reader API's worker: one background thread that runs link work in the order it is queued.
 */
public final class Runner {
    private static final Runner instance = new Runner();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RoamReaderRunner");
        thread.setDaemon(true);
        return thread;
    });

    private Runner() {
    }

    public static Runner getInstance() {
        return instance;
    }

    public void run(Runnable task) {
        executor.execute(task);
    }
}
