/*
 * Lets a one-argument Kotlin function stand in where RxJava expects a Consumer or a Function.
 * accept invokes it and drops the result; apply invokes it and returns the result after a cast
 * chosen by kind. Both read only the two final fields set by the constructor. Nothing is checked
 * at construction, so a null function fails only when accept or apply first runs, through
 * Intrinsics.checkNotNullParameter.
 */
package app.merchant.account;

import java.util.List;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Function1 function as a consumer through accept or as a mapper through apply. kind never
 * changes what is called, only how apply casts the result.
 */
public final class FunctionAdapter implements Consumer, Function {
    /**
     * Not null-checked until use; the same instance serves every call.
     */
    public final Function1 function;
    /**
     * In accept, every kind, listed or default, makes the same call; for example, kinds 3, 27 and
     * 99 behave alike there.
     */
    public final int kind;

    /**
     * The value is passed on without a null check, so the function receives whatever the caller
     * emits, and its return value is discarded.
     */
    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
        }
    }

    /**
     * The cast follows kind. Kinds 0, 6 to 9, 13, 14 and 17 cast to SingleSource. Kinds 1 and 26 cast to
     * CompletableSource. Kinds 2, 5 and 10 cast to List. Any other kind casts to String. A result of another
     * type throws ClassCastException here.
     */
    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Function1 function = this.function;
        // A kind used only with accept still falls to default here. For example, kind 3 casts to
        // String, so a function returning a Completable throws ClassCastException, whereas under
        // kind 26 the same result is returned.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(value);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(value);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(value);
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // A null result passes any cast unchanged, so null reaches the caller as it is.
                return (String) function.invoke(value);
        }
    }

    /**
     * kind comes first in the argument list; for example, new FunctionAdapter(2, f) makes apply
     * return f's result cast to List.
     */
    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
}
