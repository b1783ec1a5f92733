/*
 * Stores the view model's current selection, which may be null, in SectionsAdapter and redraws
 * every row so the highlight moves.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import kotlin.Unit;

import itemcatalog.ItemCatalogSection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SelectedSectionUpdater extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ItemCatalogSection itemCatalogSection = (ItemCatalogSection) obj;
        ItemCatalogSectionsFragment.SectionsAdapter sectionsAdapter = adapter;
        sectionsAdapter.selectedSection = itemCatalogSection;
        // notifyDataSetChanged rebinds all rows, so the old selected row loses its grey background
        // as the new one gains it.
        sectionsAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public SelectedSectionUpdater(ItemCatalogSectionsFragment.SectionsAdapter sectionsAdapter) {
        super(1);
        this.adapter = sectionsAdapter;
    }

    private final ItemCatalogSectionsFragment.SectionsAdapter adapter;
}
