package app.catalog;

import java.util.ArrayList;
import java.util.List;

import app.util2.ComparatorWrapper;
import ll.Function1;
import ml.Intrinsics;
import ml.Lambda;

/**
 * Orders the full item list by item name, using ItemNameSelector as the key.
 */
public final class ItemsSortedByName extends Lambda implements Function1 {
    public static final ItemsSortedByName INSTANCE = new ItemsSortedByName();

    public ItemsSortedByName() {
        super(1);
    }

    @Override // ll.Function1
    public final Object invoke(Object obj) {
        List allItems = (List) obj;
        Intrinsics.f(allItems, "allItems");
        ArrayList arrayList = bl.s_2.m1(allItems);
        // The list is sorted in place, and that sorted list is what gets returned.
        bl.n_2.E0(arrayList, new ComparatorWrapper(vl.l_2.H0(), ItemNameSelector.INSTANCE));
        return arrayList;
    }
}
