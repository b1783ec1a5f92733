/*
 * Maps a Discount to its name and is exposed as a shared INSTANCE of a Kotlin function;
 * SortDiscountsByName hands it to ComparatorWrapper for ordering. A null argument fails
 * checkNotNullParameter before getName is read.
 */
package app.catalog;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountName extends Lambda implements Function1 {
    public static final DiscountName INSTANCE = new DiscountName();

    public DiscountName() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        Discount it = (Discount) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
