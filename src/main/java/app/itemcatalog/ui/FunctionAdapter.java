/*
 * Wraps a Kotlin one-argument function so it can be passed to RxJava either as a Consumer, which
 * calls it and drops the result, or as a Function, which returns the result.
 */
package app.itemcatalog.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapter implements Consumer, Function {
    public final int kind;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(obj);
    }

    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
}
