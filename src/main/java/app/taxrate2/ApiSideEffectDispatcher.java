package app.taxrate2;

import io.reactivex.SingleSource;

import java.util.List;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Same forwarding scheme as ApiDispatcher, but variant numbers map to different casts, so a number
 * means something different in each class.
 */
public final class ApiSideEffectDispatcher implements Function, Consumer {

    // Selects the call site this adapter serves; every variant forwards to the wrapped function.
    public final int variant;

    public final ll.l_2 function;

    /**
     * Every case, including default, calls the function and discards its result. The listed
     * variants differ from ApiDispatcher's, but the behavior is identical.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                ll.l_2 tmp0 = this.function;
                ml.j_2.f(tmp0, "$tmp0");
                tmp0.i(obj);
                return;
            case 3:
                ll.l_2 tmp02 = this.function;
                ml.j_2.f(tmp02, "$tmp0");
                tmp02.i(obj);
                return;
            case 4:
                ll.l_2 tmp03 = this.function;
                ml.j_2.f(tmp03, "$tmp0");
                tmp03.i(obj);
                return;
            case 5:
                ll.l_2 tmp04 = this.function;
                ml.j_2.f(tmp04, "$tmp0");
                tmp04.i(obj);
                return;
            case 6:
                ll.l_2 tmp05 = this.function;
                ml.j_2.f(tmp05, "$tmp0");
                tmp05.i(obj);
                return;
            case 7:
                ll.l_2 tmp06 = this.function;
                ml.j_2.f(tmp06, "$tmp0");
                tmp06.i(obj);
                return;
            case 9:
                ll.l_2 tmp07 = this.function;
                ml.j_2.f(tmp07, "$tmp0");
                tmp07.i(obj);
                return;
            case 11:
                ll.l_2 tmp08 = this.function;
                ml.j_2.f(tmp08, "$tmp0");
                tmp08.i(obj);
                return;
            case 12:
                ll.l_2 tmp09 = this.function;
                ml.j_2.f(tmp09, "$tmp0");
                tmp09.i(obj);
                return;
            case 13:
                ll.l_2 tmp010 = this.function;
                ml.j_2.f(tmp010, "$tmp0");
                tmp010.i(obj);
                return;
            case 14:
                ll.l_2 tmp011 = this.function;
                ml.j_2.f(tmp011, "$tmp0");
                tmp011.i(obj);
                return;
            case 15:
                ll.l_2 tmp012 = this.function;
                ml.j_2.f(tmp012, "$tmp0");
                tmp012.i(obj);
                return;
            case 16:
                ll.l_2 tmp013 = this.function;
                ml.j_2.f(tmp013, "$tmp0");
                tmp013.i(obj);
                return;
            case 17:
                ll.l_2 tmp014 = this.function;
                ml.j_2.f(tmp014, "$tmp0");
                tmp014.i(obj);
                return;
            case 18:
                ll.l_2 tmp015 = this.function;
                ml.j_2.f(tmp015, "$tmp0");
                tmp015.i(obj);
                return;
            case 19:
                ll.l_2 tmp016 = this.function;
                ml.j_2.f(tmp016, "$tmp0");
                tmp016.i(obj);
                return;
            case 20:
                ll.l_2 tmp017 = this.function;
                ml.j_2.f(tmp017, "$tmp0");
                tmp017.i(obj);
                return;
            case 21:
                ll.l_2 tmp018 = this.function;
                ml.j_2.f(tmp018, "$tmp0");
                tmp018.i(obj);
                return;
            case 26:
                ll.l_2 tmp019 = this.function;
                ml.j_2.f(tmp019, "$tmp0");
                tmp019.i(obj);
                return;
            case 27:
                ll.l_2 tmp020 = this.function;
                ml.j_2.f(tmp020, "$tmp0");
                tmp020.i(obj);
                return;
            default:
                ll.l_2 tmp021 = this.function;
                ml.j_2.f(tmp021, "$tmp0");
                tmp021.i(obj);
                return;
        }
    }

    /**
     * The cast depends on variant: 1, 22, 23, 24 and 25 expect List; 2 x_2; 8 ak.q_2; 10 ak.e. A
     * function returning another type fails here with ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        Object result;
        switch (this.variant) {
            case 1:
                ll.l_2 tmp0 = this.function;
                ml.j_2.f(tmp0, "$tmp0");
                result = (List) tmp0.i(obj);
                return result;
            case 2:
                ll.l_2 tmp02 = this.function;
                ml.j_2.f(tmp02, "$tmp0");
                result = (SingleSource) tmp02.i(obj);
                return result;
            case 8:
                ll.l_2 tmp03 = this.function;
                ml.j_2.f(tmp03, "$tmp0");
                result = (ObservableSource) tmp03.i(obj);
                return result;
            case 10:
                ll.l_2 tmp04 = this.function;
                ml.j_2.f(tmp04, "$tmp0");
                result = (CompletableSource) tmp04.i(obj);
                return result;
            case 22:
                ll.l_2 tmp05 = this.function;
                ml.j_2.f(tmp05, "$tmp0");
                result = (List) tmp05.i(obj);
                return result;
            case 23:
                ll.l_2 tmp06 = this.function;
                ml.j_2.f(tmp06, "$tmp0");
                result = (List) tmp06.i(obj);
                return result;
            case 24:
                ll.l_2 tmp07 = this.function;
                ml.j_2.f(tmp07, "$tmp0");
                result = (List) tmp07.i(obj);
                return result;
            case 25:
                ll.l_2 tmp08 = this.function;
                ml.j_2.f(tmp08, "$tmp0");
                result = (List) tmp08.i(obj);
                return result;
            // Unlisted variants cast to ak.e, not List as in ApiDispatcher.
            default:
                ll.l_2 tmp09 = this.function;
                ml.j_2.f(tmp09, "$tmp0");
                result = (CompletableSource) tmp09.i(obj);
                return result;
        }
    }

    /**
     * Variant is stored unchecked. Unknown values take the default branches.
     */
    public ApiSideEffectDispatcher(int i, ll.l_2 function1) {
        this.variant = i;
        this.function = function1;
    }
}
