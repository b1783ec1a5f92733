/*
 * Receives each drawer item list built by MerchantStateCombiner, stores it in drawerItems, and
 * then repairs selectedDrawerItem so it names an item of the new list or is null.
 */
package com.valvonix.swipesimple.ui.main;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawerItemsObserver extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public DrawerItemsObserver(MainViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object o) {
        List list2 = (List) o;
        MainViewModel viewModel = this.viewModel;
        // Items are set before the selection, so an observer reacting to the selection already
        // sees the list it belongs to.
        viewModel.drawerItems.setValue(list2);
        MutableLiveData selectedItem = viewModel.selectedDrawerItem;
        // Keep the current selection while it is still among the items, else select the first item.
        if (selectedItem.getValue() != null) {
            Intrinsics.checkNotNullExpressionValue(list2, "drawerItems");
            if (!CollectionsKt.contains(list2, selectedItem.getValue())) {
                Intrinsics.checkNotNullExpressionValue(list2, "drawerItems");
                // Example: with B selected and a new list [A, C], A becomes selected; an empty
                // list makes firstOrNull return null, which clears the selection.
                selectedItem.setValue(CollectionsKt.firstOrNull(list2));
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(list2, "drawerItems");
            selectedItem.setValue(CollectionsKt.firstOrNull(list2));
        }
        return Unit.INSTANCE;
    }
}
