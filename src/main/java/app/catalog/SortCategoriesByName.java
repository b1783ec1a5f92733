/*
 * Returns a new list of the given category entries, sorted with the case-insensitive String order
 * paired with ItemNameExtractor in a ComparatorWrapper.
 */
package app.catalog;

import java.util.List;

import app.util2.ComparatorWrapper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SortCategoriesByName extends Lambda implements Function1 {
    public static final SortCategoriesByName INSTANCE = new SortCategoriesByName();

    public SortCategoriesByName() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        List copyToArrayList;
        List categoryItems = (List) p0;
        Intrinsics.checkNotNullParameter(categoryItems, "categoryItems");
        // toMutableList copies the input first, so the caller's list keeps its order. sortWith is
        // stable, so entries that compare equal keep their relative order.
        copyToArrayList = CollectionsKt.toMutableList(categoryItems);
        CollectionsKt.sortWith(copyToArrayList, new ComparatorWrapper(StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE), ItemNameExtractor.INSTANCE));
        return copyToArrayList;
    }
}
