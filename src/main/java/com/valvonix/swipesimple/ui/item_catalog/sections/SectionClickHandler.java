/*
 * Forwards each clicked section to SectionNavigator.dispatch, after casting the value to
 * ItemCatalogSection and rejecting null with a NullPointerException from the Kotlin check.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import kotlin.Unit;

import itemcatalog.ItemCatalogSection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionClickHandler extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // A value of another type fails here with ClassCastException.
        ItemCatalogSection itemCatalogSection = (ItemCatalogSection) obj;
        Intrinsics.checkNotNullExpressionValue(itemCatalogSection, "catalogSection");
        navigator.dispatch(itemCatalogSection);
        return Unit.INSTANCE;
    }

    public SectionClickHandler(SectionNavigator sectionNavigator) {
        super(1);
        this.navigator = sectionNavigator;
    }

    private final SectionNavigator navigator;
}
