/*
 * A Callable that returns Kotlin's Unit singleton, never null; kind is fixed at construction and
 * picks one of three switch branches.
 */
package app.valvonix.transaction;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SwitchUnitCallable implements Callable {
    public final int kind;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every kind completes with Unit.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            // Negative values and values above 1 land here.
            default:
                return Unit.INSTANCE;
        }
    }

    public SwitchUnitCallable(int kind) {
        this.kind = kind;
    }
}
