package app.taxrate2;

import io.reactivex.SingleSource;

import itemcatalog.ItemCatalogState;

import java.util.List;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * One class serves many call sites. Every branch forwards obj to the same wrapped function, and
 * variant only chooses the result cast in apply. The settings field holds that function.
 */
public final class ApiDispatcher implements Consumer, Function {

    // Selects the call site this adapter serves; every variant forwards to the wrapped function.
    public final int variant;

    public final ll.l_2 settings;

    /**
     * Every case, including default, calls the function and discards its result. Variants not
     * listed behave exactly like the listed ones.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 2:
                ll.l_2 tmp0 = this.settings;
                ml.j_2.f(tmp0, "$tmp0");
                tmp0.i(obj);
                return;
            case 3:
                ll.l_2 tmp02 = this.settings;
                ml.j_2.f(tmp02, "$tmp0");
                tmp02.i(obj);
                return;
            case 5:
                ll.l_2 tmp03 = this.settings;
                ml.j_2.f(tmp03, "$tmp0");
                tmp03.i(obj);
                return;
            case 6:
                ll.l_2 tmp04 = this.settings;
                ml.j_2.f(tmp04, "$tmp0");
                tmp04.i(obj);
                return;
            case 8:
                ll.l_2 tmp05 = this.settings;
                ml.j_2.f(tmp05, "$tmp0");
                tmp05.i(obj);
                return;
            case 10:
                ll.l_2 tmp06 = this.settings;
                ml.j_2.f(tmp06, "$tmp0");
                tmp06.i(obj);
                return;
            case 12:
                ll.l_2 tmp07 = this.settings;
                ml.j_2.f(tmp07, "$tmp0");
                tmp07.i(obj);
                return;
            case 14:
                ll.l_2 tmp08 = this.settings;
                ml.j_2.f(tmp08, "$tmp0");
                tmp08.i(obj);
                return;
            case 15:
                ll.l_2 tmp09 = this.settings;
                ml.j_2.f(tmp09, "$tmp0");
                tmp09.i(obj);
                return;
            case 16:
                ll.l_2 tmp010 = this.settings;
                ml.j_2.f(tmp010, "$tmp0");
                tmp010.i(obj);
                return;
            case 17:
                ll.l_2 tmp011 = this.settings;
                ml.j_2.f(tmp011, "$tmp0");
                tmp011.i(obj);
                return;
            case 18:
                ll.l_2 tmp012 = this.settings;
                ml.j_2.f(tmp012, "$tmp0");
                tmp012.i(obj);
                return;
            case 19:
                ll.l_2 tmp013 = this.settings;
                ml.j_2.f(tmp013, "$tmp0");
                tmp013.i(obj);
                return;
            case 20:
                ll.l_2 tmp014 = this.settings;
                ml.j_2.f(tmp014, "$tmp0");
                tmp014.i(obj);
                return;
            case 21:
                ll.l_2 tmp015 = this.settings;
                ml.j_2.f(tmp015, "$tmp0");
                tmp015.i(obj);
                return;
            case 22:
                ll.l_2 tmp016 = this.settings;
                ml.j_2.f(tmp016, "$tmp0");
                tmp016.i(obj);
                return;
            case 23:
                ll.l_2 tmp017 = this.settings;
                ml.j_2.f(tmp017, "$tmp0");
                tmp017.i(obj);
                return;
            case 24:
                ll.l_2 tmp018 = this.settings;
                ml.j_2.f(tmp018, "$tmp0");
                tmp018.i(obj);
                return;
            case 25:
                ll.l_2 tmp019 = this.settings;
                ml.j_2.f(tmp019, "$tmp0");
                tmp019.i(obj);
                return;
            default:
                ll.l_2 tmp020 = this.settings;
                ml.j_2.f(tmp020, "$tmp0");
                tmp020.i(obj);
                return;
        }
    }

    /**
     * The cast depends on variant: 0, 4 and 11 expect x_2; 7, 9 and 26 ak.e; 13 Boolean; 28
     * ItemCatalogState; 1 List. A function returning another type fails here with
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        Object result;
        switch (this.variant) {
            case 0:
                ll.l_2 tmp0 = this.settings;
                ml.j_2.f(tmp0, "$tmp0");
                result = (SingleSource) tmp0.i(obj);
                return result;
            case 1:
                ll.l_2 tmp02 = this.settings;
                ml.j_2.f(tmp02, "$tmp0");
                result = (List) tmp02.i(obj);
                return result;
            case 4:
                ll.l_2 tmp03 = this.settings;
                ml.j_2.f(tmp03, "$tmp0");
                result = (SingleSource) tmp03.i(obj);
                return result;
            case 7:
                ll.l_2 tmp04 = this.settings;
                ml.j_2.f(tmp04, "$tmp0");
                result = (CompletableSource) tmp04.i(obj);
                return result;
            case 9:
                ll.l_2 tmp05 = this.settings;
                ml.j_2.f(tmp05, "$tmp0");
                result = (CompletableSource) tmp05.i(obj);
                return result;
            case 11:
                ll.l_2 tmp06 = this.settings;
                ml.j_2.f(tmp06, "$tmp0");
                result = (SingleSource) tmp06.i(obj);
                return result;
            case 13:
                ll.l_2 tmp07 = this.settings;
                ml.j_2.f(tmp07, "$tmp0");
                result = (Boolean) tmp07.i(obj);
                return result;
            case 26:
                ll.l_2 tmp08 = this.settings;
                ml.j_2.f(tmp08, "$tmp0");
                result = (CompletableSource) tmp08.i(obj);
                return result;
            case 28:
                ll.l_2 tmp09 = this.settings;
                ml.j_2.f(tmp09, "$tmp0");
                result = (ItemCatalogState) tmp09.i(obj);
                return result;
            // Any variant not listed above casts to List, including those listed in accept. This
            // differs from ApiSideEffectDispatcher, whose default casts to ak.e.
            default:
                ll.l_2 tmp010 = this.settings;
                ml.j_2.f(tmp010, "$tmp0");
                result = (List) tmp010.i(obj);
                return result;
        }
    }

    /**
     * Variant is stored unchecked. Any int is accepted, and unknown values take the default
     * branches.
     */
    public ApiDispatcher(int i, ll.l_2 function1) {
        this.variant = i;
        this.settings = function1;
    }
}
