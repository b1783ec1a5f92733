/*
 * A single callback can act as a success or error consumer, as a mapping step or as a filter.
 * accept discards the callback's result, test unboxes it as a boolean, and apply casts it
 * according to kind.
 */
package app.login.flow;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import kotlin.Pair;

// Wraps a Kotlin function for RxJava; kind picks the result cast in apply
public final class DispatchingCallback implements Consumer, Function, Predicate {
    public final int kind;
    public final Function1 callback;

    public DispatchingCallback(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The callback's return value is discarded.
        function1.invoke(obj);
    }

    @Override
    public final Object apply(Object p1) {
        Function1 function1 = this.callback;
        // The call is the same for every kind; only the cast changes. A result of the wrong type
        // throws ClassCastException, for example kind 5 with a callback that returns a List.
        // Unlisted kinds, such as 1, fall through to the CompletableSource cast.
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (CompletableSource) function1.invoke(p1);
            case 5:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean) function1.invoke(p1);
            case 6:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (ObservableSource) function1.invoke(p1);
            case 10:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Integer) function1.invoke(p1);
            case 11:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean) function1.invoke(p1);
            case 18:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List) function1.invoke(p1);
            case 19:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Pair) function1.invoke(p1);
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (CompletableSource) function1.invoke(p1);
        }
    }

    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // Unboxing throws NullPointerException if the callback returns null, and
        // ClassCastException if it returns anything other than a Boolean.
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
