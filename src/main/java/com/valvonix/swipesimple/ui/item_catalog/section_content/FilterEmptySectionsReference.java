/*
 * Used as a flatMap function. It maps an OptionalValue of a catalog section to an Observable: a
 * present section becomes a one-item stream, and an absent one becomes a stream that never emits
 * or completes.
 */
package com.valvonix.swipesimple.ui.item_catalog.section_content;

import io.reactivex.Observable;

import itemcatalog.ItemCatalogSection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import io.reactivex.internal.operators.observable.ObservableNever;

import app.request.OptionalValue;

public final class FilterEmptySectionsReference extends FunctionReferenceImpl implements Function1 {
    public FilterEmptySectionsReference(ItemCatalogSectionContentViewModel model) {
        super(1, model, ItemCatalogSectionContentViewModel.class, "filterEmptyItemCatalogSections", "filterEmptyItemCatalogSections(Lcom/valvonix/swipesimple/core/util/Perhaps;)Lio/reactivex/Observable;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        OptionalValue<ItemCatalogSection> p0 = (OptionalValue<ItemCatalogSection>) obj;
        ItemCatalogSection section = p0.value;
        // A missing section emits nothing instead of an empty value
        Observable result;
        if (section != null) {
            result = Observable.just(section);
        } else {
            // This inner stream never completes. Once an absent value has passed through, the
            // flatMap merge can no longer complete, even if its source does.
            result = ObservableNever.INSTANCE;
        }
        return result;
    }
}
