/*
 * javax.inject Provider that builds one of two new-charge dependencies from a wrapped provider,
 * selected by kind. Kind 0 wraps the logger in a new BatchProblemState on every call. Any other
 * kind returns the wrapped provider's NewChargeManager unchanged.
 */
package app.newcharge;

import app.di.RemoteLogger;
import app.transaction.summary.BatchProblemState;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class ServiceProvider implements Provider {
    public final int kind;
    public final NewChargeModule owner;
    public final Provider provider;

    public ServiceProvider(NewChargeModule newChargeModule, Provider provider, int kind) {
        this.kind = kind;
        this.owner = newChargeModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The wrapped provider must return the type this branch casts to, or get throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                RemoteLogger remoteLogger = (RemoteLogger) this.provider.get();
                Intrinsics.checkNotNullParameter(remoteLogger, "loggingService");
                return new BatchProblemState(remoteLogger);
            }
            default: {
                NewChargeManager newChargeManager = (NewChargeManager) this.provider.get();
                Intrinsics.checkNotNullParameter(newChargeManager, "newChargeManager");
                return newChargeManager;
            }
        }
    }
}
