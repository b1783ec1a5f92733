package com.valvonix.swipesimple.ui.item_catalog.sections;

import al.Unit;

import itemcatalog.ItemCatalogSection;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

/**
 * Passes each clicked section to the navigator, which then takes the tablet or the phone path.
 */
public final class SectionClickHandler extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ItemCatalogSection itemCatalogSection = (ItemCatalogSection) obj;
        Intrinsics.e(itemCatalogSection, "catalogSection");
        navigator.dispatch(itemCatalogSection);
        return Unit.a;
    }

    public SectionClickHandler(SectionNavigator sectionNavigator) {
        super(1);
        this.navigator = sectionNavigator;
    }

    private final SectionNavigator navigator;
}
