/*
 * Unwraps each OptionalValue from the catalog manager's selection stream and posts it to
 * selectedSection, including null; only a present section is also posted to sectionClicked, which
 * the fragment turns into navigation.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import kotlin.Unit;

import itemcatalog.ItemCatalogSection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.request.OptionalValue;

public final class SelectedSectionHandler extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ItemCatalogSection itemCatalogSection = (ItemCatalogSection) ((OptionalValue) obj).value;
        ItemCatalogSectionsViewModel itemCatalogSectionsViewModel = model;
        // postValue hands the value over to the main thread, so this works from any thread.
        itemCatalogSectionsViewModel.selectedSection.postValue(itemCatalogSection);
        if (itemCatalogSection != null) {
            itemCatalogSectionsViewModel.sectionClicked.postValue(itemCatalogSection);
        }
        return Unit.INSTANCE;
    }

    public SelectedSectionHandler(ItemCatalogSectionsViewModel directlyViewModel) {
        super(1);
        this.model = directlyViewModel;
    }

    private final ItemCatalogSectionsViewModel model;
}
