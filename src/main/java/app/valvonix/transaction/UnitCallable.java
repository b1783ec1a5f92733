/*
 * A Callable that returns Kotlin's Unit singleton, never null; kind is fixed at construction and
 * picks between two switch branches.
 */
package app.valvonix.transaction;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UnitCallable implements Callable {
    public final int kind;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every kind completes with Unit.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            // Any kind other than 0, including negatives, lands here.
            default:
                return Unit.INSTANCE;
        }
    }

    public UnitCallable(int kind) {
        this.kind = kind;
    }
}
