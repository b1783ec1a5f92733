package app.request;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LambdaObserver extends Lambda implements Function1 {
    public final Function1<Object, Unit> callback;

    // Passes only non-null values on to the callback.
    @Override
    public final Object invoke(Object o) {
        if (o != null) {
            this.callback.invoke(o);
        }
        // Always returns Unit.INSTANCE, whether or not the callback ran.
        return Unit.INSTANCE;
    }

    public LambdaObserver(Function1<Object, Unit> callback) {
        super(1);
        this.callback = callback;
    }
}
