/*
 * Wraps one Kotlin Function1 so it can be handed to RxJava as either a Consumer or a Function.
 * accept invokes the function on the incoming item and discards what it returns. apply invokes it
 * and casts the return value to the type chosen by variant before returning it. The variant and
 * the function are fixed at construction and read on every call, and each branch null-checks the
 * function before invoking it with the item unchanged.
 */
package app.taxrate2;

import io.reactivex.SingleSource;

import itemcatalog.ItemCatalogState;

import java.util.List;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ApiDispatcher implements Consumer, Function {

    // Selects the call site this adapter serves; every variant forwards to the wrapped function.
    public final int variant;

    /**
     * The function that every branch invokes. The constructor does not check it, so a null is
     * caught only by checkNotNullParameter on the first accept or apply call, which then throws
     * instead of invoking.
     */
    public final Function1 settings;

    /**
     * Runs the function for its side effect. Each listed case and the default run the same three
     * steps, so any variant value, listed or not, ends in one invoke call with the same outcome.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 2:
                Function1 tmp0 = this.settings;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // The return value is dropped, and any exception the function throws propagates
                // out of accept unchanged.
                tmp0.invoke(obj);
                return;
            case 3:
                Function1 tmp02 = this.settings;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            case 5:
                Function1 tmp03 = this.settings;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            case 6:
                Function1 tmp04 = this.settings;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            case 8:
                Function1 tmp05 = this.settings;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
            case 10:
                Function1 tmp06 = this.settings;
                Intrinsics.checkNotNullParameter(tmp06, "$tmp0");
                tmp06.invoke(obj);
                return;
            case 12:
                Function1 tmp07 = this.settings;
                Intrinsics.checkNotNullParameter(tmp07, "$tmp0");
                tmp07.invoke(obj);
                return;
            case 14:
                Function1 tmp08 = this.settings;
                Intrinsics.checkNotNullParameter(tmp08, "$tmp0");
                tmp08.invoke(obj);
                return;
            case 15:
                Function1 tmp09 = this.settings;
                Intrinsics.checkNotNullParameter(tmp09, "$tmp0");
                tmp09.invoke(obj);
                return;
            case 16:
                Function1 tmp010 = this.settings;
                Intrinsics.checkNotNullParameter(tmp010, "$tmp0");
                tmp010.invoke(obj);
                return;
            case 17:
                Function1 tmp011 = this.settings;
                Intrinsics.checkNotNullParameter(tmp011, "$tmp0");
                tmp011.invoke(obj);
                return;
            case 18:
                Function1 tmp012 = this.settings;
                Intrinsics.checkNotNullParameter(tmp012, "$tmp0");
                tmp012.invoke(obj);
                return;
            case 19:
                Function1 tmp013 = this.settings;
                Intrinsics.checkNotNullParameter(tmp013, "$tmp0");
                tmp013.invoke(obj);
                return;
            case 20:
                Function1 tmp014 = this.settings;
                Intrinsics.checkNotNullParameter(tmp014, "$tmp0");
                tmp014.invoke(obj);
                return;
            case 21:
                Function1 tmp015 = this.settings;
                Intrinsics.checkNotNullParameter(tmp015, "$tmp0");
                tmp015.invoke(obj);
                return;
            case 22:
                Function1 tmp016 = this.settings;
                Intrinsics.checkNotNullParameter(tmp016, "$tmp0");
                tmp016.invoke(obj);
                return;
            case 23:
                Function1 tmp017 = this.settings;
                Intrinsics.checkNotNullParameter(tmp017, "$tmp0");
                tmp017.invoke(obj);
                return;
            case 24:
                Function1 tmp018 = this.settings;
                Intrinsics.checkNotNullParameter(tmp018, "$tmp0");
                tmp018.invoke(obj);
                return;
            case 25:
                Function1 tmp019 = this.settings;
                Intrinsics.checkNotNullParameter(tmp019, "$tmp0");
                tmp019.invoke(obj);
                return;
            // Reached by variants absent from the list, such as 0, 1, 4 or 28, which still call
            // the function exactly as the listed cases do.
            default:
                Function1 tmp020 = this.settings;
                Intrinsics.checkNotNullParameter(tmp020, "$tmp0");
                tmp020.invoke(obj);
                return;
        }
    }

    /**
     * The cast depends on variant: 0, 4 and 11 expect SingleSource; 7, 9 and 26 CompletableSource; 13 Boolean; 28
     * ItemCatalogState; 1 List. A function returning another type fails here with
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        Object result;
        // Worked case: with variant 13 and a function returning Boolean.TRUE, the cast succeeds
        // and TRUE is returned. The same function under variant 0 throws ClassCastException, since
        // Boolean is not a SingleSource. A null return passes every cast and is returned as null.
        switch (this.variant) {
            case 0:
                Function1 tmp0 = this.settings;
                // This is the same null check as in accept; it throws before the function runs if
                // the wrapped function is null.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                result = (SingleSource) tmp0.invoke(obj);
                return result;
            case 1:
                Function1 tmp02 = this.settings;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                // Variant 1 casts to List, the same type the default branch uses, so its result
                // passes whether or not variant 1 is listed.
                result = (List) tmp02.invoke(obj);
                return result;
            case 4:
                Function1 tmp03 = this.settings;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                result = (SingleSource) tmp03.invoke(obj);
                return result;
            case 7:
                Function1 tmp04 = this.settings;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                result = (CompletableSource) tmp04.invoke(obj);
                return result;
            case 9:
                Function1 tmp05 = this.settings;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                result = (CompletableSource) tmp05.invoke(obj);
                return result;
            case 11:
                Function1 tmp06 = this.settings;
                Intrinsics.checkNotNullParameter(tmp06, "$tmp0");
                result = (SingleSource) tmp06.invoke(obj);
                return result;
            case 13:
                Function1 tmp07 = this.settings;
                Intrinsics.checkNotNullParameter(tmp07, "$tmp0");
                result = (Boolean) tmp07.invoke(obj);
                return result;
            case 26:
                Function1 tmp08 = this.settings;
                Intrinsics.checkNotNullParameter(tmp08, "$tmp0");
                result = (CompletableSource) tmp08.invoke(obj);
                return result;
            case 28:
                Function1 tmp09 = this.settings;
                Intrinsics.checkNotNullParameter(tmp09, "$tmp0");
                // Only variant 28 casts to ItemCatalogState; under an unlisted variant the same
                // result goes to the default List cast and fails with ClassCastException.
                result = (ItemCatalogState) tmp09.invoke(obj);
                return result;
            // Any variant not listed above casts to List, including those listed in accept. This
            // differs from ApiSideEffectDispatcher, whose default casts to CompletableSource.
            default:
                Function1 tmp010 = this.settings;
                Intrinsics.checkNotNullParameter(tmp010, "$tmp0");
                result = (List) tmp010.invoke(obj);
                return result;
        }
    }

    /**
     * Stores both arguments as given. The variant is not range-checked: any int is accepted, and
     * unlisted values take the default branch of each switch.
     */
    public ApiDispatcher(int variant, Function1 function1) {
        this.variant = variant;
        this.settings = function1;
    }
}
