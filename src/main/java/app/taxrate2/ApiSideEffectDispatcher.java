/*
 * Adapts a Kotlin Function1 to the RxJava Function and Consumer interfaces, with variant choosing
 * the cast that apply performs on the function's return value. accept invokes the function and
 * ignores its result, whatever the variant. Both methods read the same two final fields and keep
 * no other state, so an instance holds no data between calls beyond what the wrapped function
 * itself keeps.
 */
package app.taxrate2;

import io.reactivex.SingleSource;

import java.util.List;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ApiSideEffectDispatcher implements Function, Consumer {

    // Selects the call site this adapter serves; every variant forwards to the wrapped function.
    public final int variant;

    /**
     * The function invoked by every branch. It is stored without a check, so a null is only
     * reported when checkNotNullParameter runs at the first call.
     */
    public final Function1 function;

    /**
     * Each listed case and the default run identical code, so the variant never changes what
     * accept does. Variants absent from the list, such as 1, 2, 8 or 22, take the default and call
     * the function the same way.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // The function's result, if any, is discarded, and an exception from the function
                // propagates to the caller of accept.
                tmp0.invoke(obj);
                return;
            case 3:
                Function1 tmp02 = this.function;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            case 4:
                Function1 tmp03 = this.function;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            case 5:
                Function1 tmp04 = this.function;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            case 6:
                Function1 tmp05 = this.function;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
            case 7:
                Function1 tmp06 = this.function;
                Intrinsics.checkNotNullParameter(tmp06, "$tmp0");
                tmp06.invoke(obj);
                return;
            case 9:
                Function1 tmp07 = this.function;
                Intrinsics.checkNotNullParameter(tmp07, "$tmp0");
                tmp07.invoke(obj);
                return;
            case 11:
                Function1 tmp08 = this.function;
                Intrinsics.checkNotNullParameter(tmp08, "$tmp0");
                tmp08.invoke(obj);
                return;
            case 12:
                Function1 tmp09 = this.function;
                Intrinsics.checkNotNullParameter(tmp09, "$tmp0");
                tmp09.invoke(obj);
                return;
            case 13:
                Function1 tmp010 = this.function;
                Intrinsics.checkNotNullParameter(tmp010, "$tmp0");
                tmp010.invoke(obj);
                return;
            case 14:
                Function1 tmp011 = this.function;
                Intrinsics.checkNotNullParameter(tmp011, "$tmp0");
                tmp011.invoke(obj);
                return;
            case 15:
                Function1 tmp012 = this.function;
                Intrinsics.checkNotNullParameter(tmp012, "$tmp0");
                tmp012.invoke(obj);
                return;
            case 16:
                Function1 tmp013 = this.function;
                Intrinsics.checkNotNullParameter(tmp013, "$tmp0");
                tmp013.invoke(obj);
                return;
            case 17:
                Function1 tmp014 = this.function;
                Intrinsics.checkNotNullParameter(tmp014, "$tmp0");
                tmp014.invoke(obj);
                return;
            case 18:
                Function1 tmp015 = this.function;
                Intrinsics.checkNotNullParameter(tmp015, "$tmp0");
                tmp015.invoke(obj);
                return;
            case 19:
                Function1 tmp016 = this.function;
                Intrinsics.checkNotNullParameter(tmp016, "$tmp0");
                tmp016.invoke(obj);
                return;
            case 20:
                Function1 tmp017 = this.function;
                Intrinsics.checkNotNullParameter(tmp017, "$tmp0");
                tmp017.invoke(obj);
                return;
            case 21:
                Function1 tmp018 = this.function;
                Intrinsics.checkNotNullParameter(tmp018, "$tmp0");
                tmp018.invoke(obj);
                return;
            case 26:
                Function1 tmp019 = this.function;
                Intrinsics.checkNotNullParameter(tmp019, "$tmp0");
                tmp019.invoke(obj);
                return;
            case 27:
                Function1 tmp020 = this.function;
                Intrinsics.checkNotNullParameter(tmp020, "$tmp0");
                tmp020.invoke(obj);
                return;
            // Also reached by 8 and 10, which apply treats as ObservableSource and
            // CompletableSource producers.
            default:
                Function1 tmp021 = this.function;
                Intrinsics.checkNotNullParameter(tmp021, "$tmp0");
                tmp021.invoke(obj);
                return;
        }
    }

    /**
     * The cast depends on variant: 1, 22, 23, 24 and 25 expect List; 2 SingleSource; 8 ObservableSource; 10 CompletableSource. A
     * function returning another type fails here with ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        Object result;
        // Worked case: variant 8 with a function returning an ObservableSource returns that
        // object. The same function under variant 2 throws ClassCastException unless the object
        // also implements SingleSource. A null return passes every cast.
        switch (this.variant) {
            case 1:
                Function1 tmp0 = this.function;
                // Throws before invoking if the function field is null; each apply branch repeats
                // this check.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // Variants 1, 22, 23, 24 and 25 run identical code and differ only in the number
                // the caller passes.
                result = (List) tmp0.invoke(obj);
                return result;
            case 2:
                Function1 tmp02 = this.function;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                result = (SingleSource) tmp02.invoke(obj);
                return result;
            case 8:
                Function1 tmp03 = this.function;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                result = (ObservableSource) tmp03.invoke(obj);
                return result;
            case 10:
                Function1 tmp04 = this.function;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                // Variant 10 casts to CompletableSource, the same type as the default branch, so
                // listing it does not change its result.
                result = (CompletableSource) tmp04.invoke(obj);
                return result;
            case 22:
                Function1 tmp05 = this.function;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                result = (List) tmp05.invoke(obj);
                return result;
            case 23:
                Function1 tmp06 = this.function;
                Intrinsics.checkNotNullParameter(tmp06, "$tmp0");
                result = (List) tmp06.invoke(obj);
                return result;
            case 24:
                Function1 tmp07 = this.function;
                Intrinsics.checkNotNullParameter(tmp07, "$tmp0");
                result = (List) tmp07.invoke(obj);
                return result;
            case 25:
                Function1 tmp08 = this.function;
                Intrinsics.checkNotNullParameter(tmp08, "$tmp0");
                result = (List) tmp08.invoke(obj);
                return result;
            // Unlisted variants cast to CompletableSource, not List as in ApiDispatcher.
            default:
                // Reached by every variant not listed above, including 0 and 3 to 7, which accept
                // lists. Used through apply, those variants' functions must return a
                // CompletableSource or null.
                Function1 tmp09 = this.function;
                Intrinsics.checkNotNullParameter(tmp09, "$tmp0");
                result = (CompletableSource) tmp09.invoke(obj);
                return result;
        }
    }

    /**
     * Stores both arguments as given. No check limits variant, so any int is accepted, and
     * unlisted values take each switch's default.
     */
    public ApiSideEffectDispatcher(int variant, Function1 function1) {
        this.variant = variant;
        this.function = function1;
    }
}
