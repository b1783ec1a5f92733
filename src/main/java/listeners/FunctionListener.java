package listeners;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands each value to one Function1 and drops its result. The kind only tells the call sites
 * apart.
 */
public final class FunctionListener implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionListener(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }
}
