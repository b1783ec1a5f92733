/*
 * Builds the ordered list of new-charge tabs from the availability flags and two captured
 * settings, then resets the view model's selected tab if it is no longer offered.
 */
package com.valvonix.swipesimple.ui.new_charge;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.newcharge.NewChargeTab;
import kotlin.collections.CollectionsKt;

public final class TabListBuilder extends Lambda<List<NewChargeTab>> implements Function1<NewChargeViewModel.TabAvailability, List<NewChargeTab>> {
    public final boolean $favoritesEnabled;
    public final boolean $cartAllowed;
    public final NewChargeViewModel viewModel;

    public TabListBuilder(boolean favoritesEnabled, boolean cartAllowed, NewChargeViewModel newChargeViewModel) {
        super(1);
        this.$favoritesEnabled = favoritesEnabled;
        this.$cartAllowed = cartAllowed;
        this.viewModel = newChargeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public List<NewChargeTab> invoke(NewChargeViewModel.TabAvailability tabAvailability) {
        NewChargeViewModel.TabAvailability tabAvailability2 = tabAvailability;
        tabAvailability2.getClass();
        ArrayList<NewChargeTab> arrayList = new ArrayList<>();
        boolean favoritesEnabled = this.$favoritesEnabled;
        boolean cartAllowed = this.$cartAllowed;
        boolean keypadAvailable = tabAvailability2.isIntegratedKeypadAvailable;
        // Quick item leads when there is no integrated keypad, or when favorites are on but the
        // cart is not allowed.
        if (!keypadAvailable || (favoritesEnabled && !cartAllowed)) {
            arrayList.add(NewChargeTab.QUICK_ITEM);
        }
        if (tabAvailability2.hasFavorites && favoritesEnabled) {
            arrayList.add(NewChargeTab.FAVORITES);
        }
        if (tabAvailability2.hasCatalogItems) {
            arrayList.add(NewChargeTab.ITEMS);
        }
        if (tabAvailability2.hasCatalogDiscounts) {
            arrayList.add(NewChargeTab.DISCOUNTS);
        }
        boolean withFavorites = this.$favoritesEnabled;
        boolean cartTabAllowed = this.$cartAllowed;
        // The cart tab goes first only when favorites are off and the keypad is available, last
        // when favorites are off without a keypad, and is left out when favorites are on but the
        // cart is not allowed. For example, favorites off, keypad available and catalog items
        // present gives CART then ITEMS.
        if (withFavorites) {
            if (cartTabAllowed) {
                arrayList.add(NewChargeTab.CART);
            }
        } else if (keypadAvailable) {
            arrayList.add(0, NewChargeTab.CART);
        } else {
            arrayList.add(NewChargeTab.CART);
        }
        NewChargeViewModel newChargeViewModel = this.viewModel;
        // Reset the selection when the selected tab is no longer offered
        if (!CollectionsKt.contains(arrayList, newChargeViewModel.selectedTab.getValue())) {
            // Each combination adds at least QUICK_ITEM or CART, so firstOrNull gets a non-empty
            // list here; setValue must run on the main thread.
            newChargeViewModel.selectedTab.setValue(CollectionsKt.firstOrNull(arrayList));
        }
        return arrayList;
    }
}
