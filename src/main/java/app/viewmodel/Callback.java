package app.viewmodel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands one Kotlin function to RxJava as a Consumer, Function or Predicate. kind only tells the
 * call sites apart; every kind runs the block the same way.
 */
public final class Callback implements Consumer, Function, Predicate {
    public final int kind;
    public final Function1 block;

    public Callback(int kind, Function1 function1) {
        this.kind = kind;
        this.block = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.block;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.block;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return function1.invoke(obj);
    }

    // The block must return a Boolean; a null result fails on the unboxing.
    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.block;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
