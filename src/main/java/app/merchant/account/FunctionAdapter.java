package app.merchant.account;

import java.util.List;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Wraps an ll.l_2 function as a consumer through accept or as a mapper through apply. kind never
 * changes what is called, only how apply casts the result.
 */
public final class FunctionAdapter implements Consumer, Function {
    public final ll.l_2 function;
    public final int kind;

    /**
     * Every kind calls the function the same way and discards its result.
     */
    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        ll.l_2 function = this.function;
        switch (kind) {
            case 3:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 4:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 11:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 12:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 15:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 16:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 18:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 19:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 20:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 21:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 22:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 23:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 24:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 25:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            case 27:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
            default:
                ml.j_2.f(function, "$tmp0");
                function.i(value);
                return;
        }
    }

    /**
     * The cast follows kind. Kinds 0, 6 to 9, 13, 14 and 17 cast to ak.x_2. Kinds 1 and 26 cast to
     * ak.e. Kinds 2, 5 and 10 cast to List. Any other kind casts to String. A result of another
     * type throws ClassCastException here.
     */
    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        ll.l_2 function = this.function;
        switch (kind) {
            case 0:
                ml.j_2.f(function, "$tmp0");
                return (SingleSource) function.i(value);
            case 1:
                ml.j_2.f(function, "$tmp0");
                return (CompletableSource) function.i(value);
            case 2:
                ml.j_2.f(function, "$tmp0");
                return (List) function.i(value);
            case 5:
                ml.j_2.f(function, "$tmp0");
                return (List) function.i(value);
            case 6:
                ml.j_2.f(function, "$tmp0");
                return (SingleSource) function.i(value);
            case 7:
                ml.j_2.f(function, "$tmp0");
                return (SingleSource) function.i(value);
            case 8:
                ml.j_2.f(function, "$tmp0");
                return (SingleSource) function.i(value);
            case 9:
                ml.j_2.f(function, "$tmp0");
                return (SingleSource) function.i(value);
            case 10:
                ml.j_2.f(function, "$tmp0");
                return (List) function.i(value);
            case 13:
                ml.j_2.f(function, "$tmp0");
                return (SingleSource) function.i(value);
            case 14:
                ml.j_2.f(function, "$tmp0");
                return (SingleSource) function.i(value);
            case 17:
                ml.j_2.f(function, "$tmp0");
                return (SingleSource) function.i(value);
            case 26:
                ml.j_2.f(function, "$tmp0");
                return (CompletableSource) function.i(value);
            default:
                ml.j_2.f(function, "$tmp0");
                return (String) function.i(value);
        }
    }

    /**
     * A kind listed only under accept but used with apply falls to the String cast; kind 3 is one
     * example.
     */
    public FunctionAdapter(int kind, ll.l_2 function) {
        this.kind = kind;
        this.function = function;
    }
}
