/*
 * Returns a copy of an item list sorted by name, ignoring case; AllItemsSectionLoader uses it as
 * its first map stage.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.List;

import app.util2.ComparatorWrapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ItemsSortedByName extends Lambda implements Function1 {
    public static final ItemsSortedByName INSTANCE = new ItemsSortedByName();

    public ItemsSortedByName() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List allItems = (List) obj;
        Intrinsics.checkNotNullParameter(allItems, "allItems");
        // Copies the input so the caller's list is left untouched; the cast relies on
        // toMutableList returning an ArrayList.
        ArrayList arrayList = (ArrayList) CollectionsKt.toMutableList(allItems);
        // The sort is stable: ["banana", "Apple", "cherry"] becomes ["Apple", "banana", "cherry"],
        // and names that match apart from case keep their input order.
        CollectionsKt.sortWith(arrayList, new ComparatorWrapper(StringsKt.getCASE_INSENSITIVE_ORDER(kotlin.jvm.internal.StringCompanionObject.INSTANCE), ItemNameSelector.INSTANCE));
        return arrayList;
    }
}
