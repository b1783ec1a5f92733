package listeners;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts one Function1 to the Rx consumer, function and predicate shapes. The kind only tells the
 * call sites apart; every shape calls the same function.
 */
public final class FunctionAdapter implements Consumer, Function, Predicate {
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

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

    // The function must return a Boolean here; anything else fails the cast.
    @Override
    public final boolean test(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
