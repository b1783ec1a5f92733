/*
 * Zero-argument callback that does nothing and returns Unit; the static instance lets callers
 * share one object instead of allocating.
 */
package app.transaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda implements Function0 {
    public static final NoOpLambda instance = new NoOpLambda();

    public NoOpLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
