package app.catalog;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import ll.Function1;
import ml.Intrinsics;
import io.reactivex.SingleSource;

/**
 * Adapts a Function1 to the Rx Function and Consumer interfaces. id only decides the cast that
 * apply() puts on the result.
 */
public final class RxLambdaAdapter implements Function, Consumer {
    public final int id;
    public final Function1 function;

    public RxLambdaAdapter(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override // ek.Consumer
    public final void accept(Object value) {
        Function1 function = this.function;
        switch (this.id) {
            case 0:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 2:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 3:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 4:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 6:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 7:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 8:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 9:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 14:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 15:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 22:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 23:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 24:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            case 28:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
            default:
                Intrinsics.f(function, "$tmp0");
                function.invoke(value);
                return;
        }
    }

    @Override // ek.Function
    public final Object apply(Object value) {
        Function1 function = this.function;
        switch (this.id) {
            case 1:
                Intrinsics.f(function, "$tmp0");
                return (List) function.invoke(value);
            case 5:
                Intrinsics.f(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 10:
                Intrinsics.f(function, "$tmp0");
                return (al.f_2) function.invoke(value);
            case 11:
                Intrinsics.f(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 12:
                Intrinsics.f(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 13:
                Intrinsics.f(function, "$tmp0");
                return (String) function.invoke(value);
            case 16:
                Intrinsics.f(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 17:
                Intrinsics.f(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 18:
                Intrinsics.f(function, "$tmp0");
                return (List) function.invoke(value);
            case 19:
                Intrinsics.f(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 20:
                Intrinsics.f(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 21:
                Intrinsics.f(function, "$tmp0");
                return (Boolean) function.invoke(value);
            case 25:
                Intrinsics.f(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            case 26:
                Intrinsics.f(function, "$tmp0");
                return (SingleSource) function.invoke(value);
            default:
                Intrinsics.f(function, "$tmp0");
                return (String) function.invoke(value);
        }
    }
}
