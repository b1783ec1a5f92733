/*
 * Adapts one Kotlin Function1 to RxJava's Consumer, Function and Predicate interfaces, so a single
 * lambda can act as an action, a mapper or a test. accept calls the lambda and drops its result,
 * apply casts the result to a type chosen by kind, and test unboxes the result as a Boolean. The
 * case labels of the three switches do not overlap: 0, 1, 2, 9, 13, 17, 18 and 20 appear only in
 * apply, 12 appears only in test, and the other labelled values appear only in accept. Nothing is
 * checked at construction.
 */
package newcharge.quickitem.listeners;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

public final class FunctionAdapter implements Consumer, Function, Predicate {
    /**
     * Fixed at construction. It picks the cast in apply and has no effect on the outcome of accept
     * or test, whose branches all run the same steps.
     */
    public final int kind;
    /**
     * The wrapped lambda. It is stored without a null check and invoked once per accept, apply or
     * test call.
     */
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // A kind with no label here, such as 0 or 25, takes default, which does exactly what the
        // labelled branches do.
        switch (this.kind) {
            case 3:
                // Throws before invoking if function is null. The lambda's return value is then
                // ignored.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // kind sets the type the result is cast to. It is Integer for 0, List for 1 and 17, SingleSource
        // for 2 and 20, Boolean for 9, CompletableSource for 13, and ObservableSource for 18 and any unlisted kind. A result
        // of any other type throws ClassCastException here. A null result passes the cast and is
        // returned as null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Integer) this.function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Unlike test, this branch returns the Boolean still boxed, so a null result is
                // passed on instead of throwing.
                return (Boolean) this.function.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (CompletableSource) this.function.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ObservableSource) this.function.invoke(obj);
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Kinds that only have a case in accept or test, such as 3 or 12, also reach this
                // branch. An object with such a kind that is used as a Function must return an
                // ObservableSource, or the cast throws.
                return (ObservableSource) this.function.invoke(obj);
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // booleanValue unboxes the result. A null from the lambda therefore throws
                // NullPointerException, and a non-Boolean throws ClassCastException. A
                // Boolean.TRUE result makes test return true.
                return ((Boolean) this.function.invoke(obj)).booleanValue();
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return ((Boolean) this.function.invoke(obj)).booleanValue();
        }
    }

    /**
     * Stores both arguments as given. Since no kind is rejected here, an unlisted kind only shows
     * up as default behaviour at call time.
     */
    public FunctionAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }
}
