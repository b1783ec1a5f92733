package card_input.handlers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * One function, exposed to Rx as a Consumer (accept) or a Function (apply). The kind number only
 * told the call sites apart; every kind calls the function the same way.
 */
public final class ConsumerAdapter implements Function, Consumer {
    public final int kind;
    public final Function1 function;

    public ConsumerAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(obj);
    }
}
