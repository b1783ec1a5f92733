/*
 * Adapts a Kotlin function to a LiveData Observer by calling it with each changed value.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver<T> implements Observer<T>, FunctionAdapter {
    public final Function1<? super T, Unit> function;

    public LiveDataObserver(Function1<? super T, Unit> f) {
        function = f;
    }

    @Override
    public final void onChanged(final T o) {
        function.invoke(o);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(final Object other) {
        // Two adapters count as equal when they wrap the same function, matching hashCode below,
        // so adapters built around one function are interchangeable wherever observers are
        // compared with equals.
        return other instanceof Observer && other instanceof FunctionAdapter && Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
