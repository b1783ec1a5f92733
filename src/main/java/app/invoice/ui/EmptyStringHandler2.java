/*
 * A shared callback for text changes that only checks the given String is not null and returns
 * Unit. A null argument throws, and any text passed to it is discarded.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringHandler2 extends Lambda implements Function1 {
    public static final EmptyStringHandler2 instance;

    static {
        instance = new EmptyStringHandler2();
    }

    public EmptyStringHandler2() {
        super(1);
    }

    @Override
    public final Object invoke(final Object value) {
        Intrinsics.checkNotNullParameter((String) value, "it");
        return Unit.INSTANCE;
    }
}
