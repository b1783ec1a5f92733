/*
 * Names every thread it creates logging_service_thread; RemoteLogger's single-thread executor is
 * built with it.
 */
package app.di;

import java.util.concurrent.ThreadFactory;

public final class LoggingThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "logging_service_thread");
    }
}
