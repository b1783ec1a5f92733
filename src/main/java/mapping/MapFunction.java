package mapping;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to the Rx callback interfaces (mapper, consumer, filter); kind only
 * tells the call sites apart, every kind runs the same call.
 */
public final class MapFunction implements Function, Consumer, Predicate {
    public final int kind;

    public final Function1 delegate;

    public MapFunction(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // Returns whatever delegate returns, unchanged.
    @Override
    public final Object apply(Object p0) {
        return this.delegate.invoke(p0);
    }

    // Hands p0 to delegate and drops the result.
    @Override
    public final void accept(Object p0) {
        this.delegate.invoke(p0);
    }

    // The delegate must return a Boolean here; a null result fails with a NullPointerException.
    @Override
    public final boolean test(Object p0) {
        return ((Boolean) this.delegate.invoke(p0)).booleanValue();
    }
}
