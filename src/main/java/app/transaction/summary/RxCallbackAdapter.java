/*
 * Adapts one Kotlin function to RxJava's Function and Consumer. accept calls the function and
 * drops its result, while apply returns the result cast by variant.
 */
package app.transaction.summary;

import kotlin.jvm.functions.Function1;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class RxCallbackAdapter implements Function, Consumer {
    public final int variant;
    public final Function1 function;

    public RxCallbackAdapter(int variant, Function1 function1) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Variants 1 and 2 cast to ObservableSource, 3 casts to Boolean, and any other value casts
        // to SingleSource. A result of the wrong type throws ClassCastException.
        switch (this.variant) {
            case 1:
            case 2:
                return (ObservableSource) this.function.invoke(obj);
            case 3:
                return (Boolean) this.function.invoke(obj);
            default:
                return (SingleSource) this.function.invoke(obj);
        }
    }
}
