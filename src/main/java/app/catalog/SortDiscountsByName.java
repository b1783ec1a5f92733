/*
 * Returns a new list of discounts ordered by name with case ignored, comparing the names
 * DiscountName yields using the case-insensitive String order inside a ComparatorWrapper.
 */
package app.catalog;

import java.util.List;

import app.util2.ComparatorWrapper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SortDiscountsByName extends Lambda implements Function1 {
    public static final SortDiscountsByName INSTANCE = new SortDiscountsByName();

    public SortDiscountsByName() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        List copyToArrayList;
        List discounts = (List) p0;
        Intrinsics.checkNotNullParameter(discounts, "discounts");
        copyToArrayList = CollectionsKt.toMutableList(discounts);
        // For example, apple, Banana, avocado sort to apple, avocado, Banana, because case is
        // ignored and p comes before v. Sorting the copy leaves the input list untouched.
        CollectionsKt.sortWith(copyToArrayList, new ComparatorWrapper(StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE), DiscountName.INSTANCE));
        return copyToArrayList;
    }
}
