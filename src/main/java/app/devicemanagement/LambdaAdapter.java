/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer, Predicate and Function at once,
 * so one object can be handed to any of those operators. The kind chosen at construction affects
 * only apply, where it picks the cast applied to the result. test and accept behave the same
 * whatever the kind.
 */
package app.devicemanagement;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;

public final class LambdaAdapter implements Consumer, Predicate, Function {
    /**
     * Set once at construction and read by apply on every call. Any value that has a case in
     * accept behaves the same there as the default branch.
     */
    public final int kind;
    public final Function1 block;

    public LambdaAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.block = function1;
    }

    /**
     * Ignores kind and unboxes the block's result. A null result throws NullPointerException and a
     * non-Boolean result throws ClassCastException, so the block must return a Boolean for every
     * input.
     */
    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.block;
        // checkNotNullParameter throws if the block is null, so a null block fails on its first
        // use rather than when the adapter is made.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return ((Boolean)function1.invoke(obj)).booleanValue();
    }

    /**
     * Each case, default included, checks the block, calls it with the value and drops whatever it
     * returns. A Consumer built with kind 2 and one built with kind 99 therefore act alike.
     */
    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.block;
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 3:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 5:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 6:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 7:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 8:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 9:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 10:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 11:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 12:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 13:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 14:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 15:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 16:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 17:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 18:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 19:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 20:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 21:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 23:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 26:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 27:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 28:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }

    /**
     * Unlike test, the Boolean case here returns the boxed value without unboxing it, so the
     * result reaches the caller as an Object.
     */
    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.block;
        // kind picks the expected result type: 0 a List, 4 and 22 SingleSource, 24 CompletableSource, anything else
        // Boolean. A block returning another type throws ClassCastException here rather than at
        // the caller. A null result passes every cast unchanged.
        switch (kind) {
            // For example, kind 0 with a block returning an ArrayList returns that list, while
            // kind 24 with the same block throws ClassCastException at the cast.
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List)function1.invoke(obj);

            case 4:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (SingleSource)function1.invoke(obj);

            case 22:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (SingleSource)function1.invoke(obj);

            case 24:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (CompletableSource)function1.invoke(obj);

            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean)function1.invoke(obj);
        }
    }
}
