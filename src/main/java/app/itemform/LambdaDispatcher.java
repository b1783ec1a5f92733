/*
 * Both interface methods call the Function1 given at construction unchanged; the kind value is
 * stored but neither method reads it.
 */
package app.itemform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Adapts one Function1 to both Function and Consumer.
 */
public final class LambdaDispatcher implements Function, Consumer {
    public final int kind;
    public final Function1 function;

    public LambdaDispatcher(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // A null function fails here rather than at construction.
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(obj);
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        // The function's return value is dropped, because Consumer.accept returns nothing.
        this.function.invoke(obj);
    }
}
