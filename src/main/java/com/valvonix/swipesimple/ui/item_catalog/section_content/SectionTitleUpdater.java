/*
 * Recomputes a section's title from the application context and posts it to the model's
 * sectionTitle. The view model calls it for each item on the catalog's sectionEvents stream, so
 * the title changes without the flag resets that ConfigureSectionReference makes.
 */
package com.valvonix.swipesimple.ui.item_catalog.section_content;

import itemcatalog.ItemCatalogSection;
import itemcatalog.ItemCatalogSections;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SectionTitleUpdater extends Lambda<Unit> implements Function1<ItemCatalogSection, Unit> {
    public final ItemCatalogSectionContentViewModel model;

    public SectionTitleUpdater(ItemCatalogSectionContentViewModel itemCatalogSectionContentViewModel) {
        super(1);
        this.model = itemCatalogSectionContentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ItemCatalogSection updatedCatalogSection) {
        String title = ItemCatalogSections.sectionTitle(this.model.getApplication(), updatedCatalogSection);
        this.model.sectionTitle.postValue(title);
        return Unit.INSTANCE;
    }
}
