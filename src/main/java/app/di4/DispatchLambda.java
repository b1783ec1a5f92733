/*
 * Adapts a Kotlin one-argument function to RxJava's Function and Consumer interfaces with a single
 * class, where an index fixed at construction picks the branch. apply invokes the function and
 * casts its result to the type expected at that index, such as CompletableSource, SingleSource,
 * MaybeSource, List, Discount, FavoritesPage, byte[] or Boolean; accept invokes it and discards
 * the result. Each branch first checks that the function is non-null, so a null function fails
 * when the adapter is first used rather than when it is built.
 */
package app.di4;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.valvonix.swipesimple.SwipeSimpleApplication;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import kotlin.jvm.functions.Function1;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;

public final class DispatchLambda implements Consumer, Function {
    /**
     * apply lists 1, 4 to 9, 11 to 18 and 20 to 28; accept lists 0, 2, 3 and 10. Any other index
     * reaches the default branch of whichever method is called.
     */
    public final int index;
    /**
     * The wrapped lambda; every branch checks it under the name "$tmp0", which is what a
     * null-function error reports.
     */
    public final Function1 function;

    public DispatchLambda(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        int index = this.index;
        Function1 function = this.function;
        // The cast only checks the runtime type: a result of another type throws
        // ClassCastException, while a null result passes every cast and is returned as null.
        switch (index) {
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(p0);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(p0);
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(p0);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(p0);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(p0);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Some cases return plain values (List, Discount, FavoritesPage, byte[], Boolean)
                // instead of reactive sources; the cast does not change the object.
                return (List) function.invoke(p0);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(p0);
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Discount) function.invoke(p0);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(p0);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (FavoritesPage) function.invoke(p0);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(p0);
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(p0);
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(p0);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(p0);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(p0);
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(p0);
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MaybeSource) function.invoke(p0);
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (byte[]) function.invoke(p0);
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MaybeSource) function.invoke(p0);
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // No caller uses index 24; the result is passed on uncast.
                return function.invoke(p0);
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MaybeSource) function.invoke(p0);
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(p0);
            case 27:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The Boolean is returned boxed; no unboxing happens here, so null is not
                // rejected.
                return (Boolean) function.invoke(p0);
            case 28:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(p0);
            // Covers 0, 2, 3, 10, 19 and any other index not listed, casting to MaybeSource.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MaybeSource) function.invoke(p0);
        }
    }

    @Override
    public final void accept(Object p0) {
        int index = this.index;
        Function1 function = this.function;
        // Every branch invokes the function and returns; only case 0 adds the static read above
        // the call.
        switch (index) {
            case 0: {
                // Static read that triggers initialization of the application class
                int companion = SwipeSimpleApplication.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The function's return value is ignored, as Consumer returns nothing.
                function.invoke(p0);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            }
            // Reached by every index other than 0, 2, 3 and 10, including the indices apply
            // handles.
            default: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            }
        }
    }
}
