/*
 * Wraps one Kotlin single-argument function so Rx can use it both as a filter test and as a
 * side-effect consumer.
 */
package card_input.handlers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * One function, exposed to Rx as a Predicate (test, kind 0) or a Consumer (accept, kind 1).
 */
public final class CallbackAdapter implements Predicate, Consumer {
    public final int kind;
    public final Function1 function;

    public CallbackAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        // test needs the function to return a non-null Boolean. Any other result fails with
        // ClassCastException at the cast, or with NullPointerException at the unboxing.
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }
}
