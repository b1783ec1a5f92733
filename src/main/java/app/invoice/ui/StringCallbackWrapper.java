/*
 * Adapts a typed String callback to the untyped Function1 interface and forwards each value
 * unchanged.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringCallbackWrapper extends Lambda implements Function1 {
    public final Function1<String, Unit> onValueChange;

    public StringCallbackWrapper(Function1<? super String, Unit> function1) {
        super(1);
        this.onValueChange = (Function1<String, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // A null argument throws here, before the wrapped callback runs.
        Intrinsics.checkNotNullParameter(it, "it");
        this.onValueChange.invoke(it);
        return Unit.INSTANCE;
    }
}
