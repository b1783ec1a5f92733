/*
 * Ignores its Unit argument and posts null to the model's one-shot dismissEvent on every call; the
 * view model invokes it for each navigation event.
 */
package com.valvonix.swipesimple.ui.item_catalog.section_content;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DismissEventSetter extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final ItemCatalogSectionContentViewModel model;

    public DismissEventSetter(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(1);
        this.model = itemCatalogSectionContentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Unit unit) {
        this.model.dismissEvent.postValue(null);
        return Unit.INSTANCE;
    }
}
