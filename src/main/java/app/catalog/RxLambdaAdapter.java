/*
 * Adapts a Kotlin Function1 to RxJava's Consumer and Function interfaces, so one class can act as
 * a subscriber or as a mapping step. The id only picks a switch branch. Every accept branch checks
 * the function, invokes it and discards the result. Every apply branch invokes it and casts the
 * result to the type that id stands for.
 */
package app.catalog;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;
import kotlin.Pair;

public final class RxLambdaAdapter implements Function, Consumer {
    /**
     * Accept lists ids 0, 2-4, 6-9, 14, 15, 22-24 and 28, though every id, listed or not, behaves
     * the same there. In apply, the id decides the cast applied to the result.
     */
    public final int id;
    /**
     * The wrapped Kotlin function. It is checked for null on every call rather than in the
     * constructor, so a null only fails when RxJava first calls in.
     */
    public final Function1 function;

    public RxLambdaAdapter(int id, Function1 function1) {
        this.id = id;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        Function1 function = this.function;
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            case 15:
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
            case 28:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            // Ids not listed above also just invoke the function, so accept never fails because of
            // its id.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        Function1 function = this.function;
        switch (this.id) {
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Ids 5, 20, 25 and 26 return a SingleSource, the shape flatMapSingle expects from
                // its mapper.
                return (SingleSource) function.invoke(value);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Pair) function.invoke(value);
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (String) function.invoke(value);
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(value);
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 29:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Id 29 returns an ObservableSource, the shape a flatMap-style operator expects.
                return (io.reactivex.ObservableSource) function.invoke(value);
            // Any unlisted id, including the accept ids, casts the result to String, so a
            // non-String result fails here.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (String) function.invoke(value);
        }
    }
}
