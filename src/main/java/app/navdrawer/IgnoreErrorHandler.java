/*
 * Shared error callback that swallows any Throwable: nothing is logged or rethrown, and it returns
 * Unit.
 */
package app.navdrawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorHandler extends Lambda implements Function1 {

    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument fails at this cast.
        Throwable error = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
