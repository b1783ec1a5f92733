/*
 * Function1 error callback for callers that want failures ignored; it keeps no state, so the one
 * shared instance serves every caller.
 */
package firmwareupdate;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorHandler instance = new IgnoreErrorHandler();

    @Override
    public final Unit invoke(final Throwable th) {
        // Drops the throwable without logging and always returns Unit.
        return Unit.INSTANCE;
    }

    public IgnoreErrorHandler() {
        super(1);
    }
}
