/*
 * Shared String callback that discards its argument and returns Unit; its only check is that the
 * argument is not null.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreStringAction extends Lambda<Unit> implements Function1<String, Unit> {
    public static final IgnoreStringAction INSTANCE = new IgnoreStringAction();

    public IgnoreStringAction() {
        super(1);
    }

    @Override
    public final Unit invoke(String input) {
        // A null argument throws here instead of being ignored.
        Intrinsics.checkNotNullParameter(input, "it");
        return Unit.INSTANCE;
    }
}
