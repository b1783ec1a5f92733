/*
 * Adapts one Kotlin Function1 to three RxJava callback roles: apply returns the function's result,
 * accept calls it and drops the result, and test unboxes the result into a boolean. The
 * constructor only stores kind and function, and each callback null-checks the function when it
 * runs. A null function is therefore reported at the first callback, not at construction. Only
 * apply and accept read kind, and in every branch of both the outcome is one invocation of the
 * function with the given object.
 */
package app.transaction.view;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one Function1 function so it can be passed wherever Function, Consumer or Predicate is expected; kind only picks a
 * branch, and every branch calls the same function.
 */
public final class FunctionAdapter implements Function, Consumer, Predicate
{
    /**
     * The constructor never checks it; each callback checks it against null just before invoking.
     */
    public final Function1 function;
    /**
     * The constructor rejects no value, and each switch below has a default that still invokes the
     * function.
     */
    public final int kind;

    /**
     * Stores both values as given; a null function is accepted here.
     */
    public FunctionAdapter(final int kind, final Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * The function's return value is discarded, so a function used here only for its side effects
     * can return anything.
     */
    @Override
    public void accept(final Object o) {
        final int kind;
        final Function1 function;
        // The outer switch separates kind 2 from every other value. Both branches copy the fields
        // into locals and then switch on the same kind again.
        switch (this.kind) {
            default:
                kind = this.kind;
                function = this.function;
                switch (kind) {
                    // For any kind other than 2, the listed cases and default behave the same. For
                    // example, kind 3 takes case 3 and kind 5 takes default, and each checks,
                    // invokes once and returns.
                    default:
                        // The label passed with the check only names the value in the exception
                        // message.
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 3:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 4:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 8:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 9:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 10:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 11:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 12:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 13:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 14:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 15:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 16:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 18:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 19:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 20:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 21:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                    case 22:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                        return;
                }
            // Only kind 2 reaches here, so the inner switch always takes default. It invokes once,
            // falls through into the listed cases and leaves at their break.
            case 2:
                kind = this.kind;
                function = this.function;
                switch (kind) {
                    default:
                        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
                        function.invoke(o);
                    case 3:
                    case 4:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        break;
                }
        }
    }

    /**
     * Returns the function's result unchanged, null included. Each listed case, and the default
     * for kinds such as 0 or 5, does the same check and call.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                final Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter((Object)function1, "$tmp0");
                return function1.invoke(o);
            }
            case 6: {
                final Function1 function2 = this.function;
                Intrinsics.checkNotNullParameter((Object)function2, "$tmp0");
                return function2.invoke(o);
            }
            case 7: {
                final Function1 function3 = this.function;
                Intrinsics.checkNotNullParameter((Object)function3, "$tmp0");
                return function3.invoke(o);
            }
            case 17: {
                final Function1 function4 = this.function;
                Intrinsics.checkNotNullParameter((Object)function4, "$tmp0");
                return function4.invoke(o);
            }
            case 24: {
                final Function1 function5 = this.function;
                Intrinsics.checkNotNullParameter((Object)function5, "$tmp0");
                return function5.invoke(o);
            }
            case 25: {
                final Function1 function6 = this.function;
                Intrinsics.checkNotNullParameter((Object)function6, "$tmp0");
                return function6.invoke(o);
            }
            case 26: {
                final Function1 function7 = this.function;
                Intrinsics.checkNotNullParameter((Object)function7, "$tmp0");
                return function7.invoke(o);
            }
        }
    }

    /**
     * kind is ignored here. The cast to boolean unboxes the result, so the function must return a
     * non-null Boolean: any other type throws ClassCastException and null throws
     * NullPointerException.
     */
    @Override
    public final boolean test(final Object o) {
        final Function1 function = this.function;
        Intrinsics.checkNotNullParameter((Object)function, "$tmp0");
        return (boolean)function.invoke(o);
    }
}
