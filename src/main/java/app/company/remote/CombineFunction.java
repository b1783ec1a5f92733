/*
 * Adapts a two-argument Kotlin function to RxJava's BiFunction so that CompanyRepository can pass
 * it to Single.zip. The result is cast to Company, so any other return type throws
 * ClassCastException.
 */
package app.company.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CombineFunction implements BiFunction {
    public final Function2 function;

    @Override
    public final Object apply(Object p0, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Company) function.invoke(p0, p1);
    }

    public CombineFunction(Function2 function2) {
        this.function = function2;
    }
}
