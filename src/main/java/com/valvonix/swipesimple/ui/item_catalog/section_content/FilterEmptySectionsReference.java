package com.valvonix.swipesimple.ui.item_catalog.section_content;

import ak.n_2;

import itemcatalog.ItemCatalogSection;

import kotlin.jvm.functions.Function1;

import ml.i_2;

import nk.x_2;

import app.request.OptionalValue;

/**
 * Unwraps OptionalValue so that only present sections continue downstream.
 */
public final class FilterEmptySectionsReference extends i_2 implements Function1<OptionalValue<ItemCatalogSection>, n_2> {
    public FilterEmptySectionsReference(ItemCatalogSectionContentViewModel model) {
        super(1, model, ItemCatalogSectionContentViewModel.class, "filterEmptyItemCatalogSections", "filterEmptyItemCatalogSections(Lcom/valvonix/swipesimple/core/util/Perhaps;)Lio/reactivex/Observable;");
    }

    @Override // kotlin.jvm.functions.Function1
    public final n_2 invoke(OptionalValue<ItemCatalogSection> p0) {
        ItemCatalogSection section = p0.value;
        // A missing section emits nothing instead of an empty value
        n_2 result;
        if (section != null) {
            result = n_2.l(section);
        } else {
            result = x_2.a;
        }
        return result;
    }
}
