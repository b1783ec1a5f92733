/*
 * Returns a new list of the unassigned items ordered by name with case ignored, with ItemName
 * supplying the names to a ComparatorWrapper over the case-insensitive String order.
 */
package app.catalog;

import java.util.List;

import app.util2.ComparatorWrapper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SortUnassignedItemsByName extends Lambda implements Function1 {
    public static final SortUnassignedItemsByName INSTANCE = new SortUnassignedItemsByName();

    public SortUnassignedItemsByName() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        List copyToArrayList;
        List unassignedItems = (List) p0;
        Intrinsics.checkNotNullParameter(unassignedItems, "unassignedItems");
        // Sorting happens on this copy, so the list passed in is not reordered. Names that differ
        // only in case, such as Soda and soda, keep their input order because sortWith is stable.
        copyToArrayList = CollectionsKt.toMutableList(unassignedItems);
        CollectionsKt.sortWith(copyToArrayList, new ComparatorWrapper(StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE), ItemName.INSTANCE));
        return copyToArrayList;
    }
}
