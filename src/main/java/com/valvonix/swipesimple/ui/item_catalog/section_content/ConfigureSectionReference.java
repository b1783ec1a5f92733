/*
 * Turns a catalog section into a configured screen for the view model held as this reference's
 * receiver. It branches on the section's kind to reset the loading, content and error flags, and
 * for most kinds it registers a loader with the model's disposables. It then posts the section's
 * title. Every write goes through postValue, so it can be called off the main thread and observers
 * see the values later.
 */
package com.valvonix.swipesimple.ui.item_catalog.section_content;

import androidx.lifecycle.MutableLiveData;

import app.catalog.AllItemsSectionLoader;
import app.catalog.CategorySectionLoader;
import app.catalog.DiscountsSectionLoader;
import app.catalog.ItemsSectionLoader;

import itemcatalog.ItemCatalogSection;
import itemcatalog.ItemCatalogSections;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConfigureSectionReference extends FunctionReferenceImpl implements Function1 {
    public ConfigureSectionReference(ItemCatalogSectionContentViewModel model) {
        // Arity 1 with the model bound as receiver; invoke reads the model back from receiver and
        // never from a field of its own.
        super(1, model, ItemCatalogSectionContentViewModel.class, "configureViewForNewSection", "configureViewForNewSection(Lcom/valvonix/swipesimple/ui/item_catalog/ItemCatalogSection;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ItemCatalogSection p0 = (ItemCatalogSection) obj;
        // The receiver is the model the constructor passes on.
        ItemCatalogSectionContentViewModel model = (ItemCatalogSectionContentViewModel) this.receiver;
        // LiveData delivers only the last posted value if several posts land before dispatch, so
        // only the final flag state from a branch is sure to reach observers.
        boolean isAllItems = p0 instanceof ItemCatalogSection.AllItems;
        MutableLiveData<Boolean> isLoading = model.isLoading;
        MutableLiveData<Boolean> isContentVisible = model.isContentVisible;
        MutableLiveData<Boolean> isErrorVisible = model.isErrorVisible;
        // All items, Discounts and Unassigned hide both error and content and show loading until
        // their loader reports back.
        if (isAllItems) {
            Boolean value = Boolean.FALSE;
            isErrorVisible.postValue(value);
            isContentVisible.postValue(value);
            isLoading.postValue(Boolean.TRUE);
            model.addDisposable(new AllItemsSectionLoader(model));
        } else if (p0 instanceof ItemCatalogSection.Category) {
            ItemCatalogSection.Category category = (ItemCatalogSection.Category) p0;
            // Only this branch writes selectedSectionId; every other branch leaves the previous id
            // in place.
            model.selectedSectionId = category.categoryId;
            isErrorVisible.postValue(Boolean.FALSE);
            Boolean value = Boolean.TRUE;
            // This branch differs from the other loading branches by keeping content visible while
            // the category loads.
            isLoading.postValue(value);
            isContentVisible.postValue(value);
            model.addDisposable(new CategorySectionLoader(model, category));
        } else if (p0 instanceof ItemCatalogSection.Discounts) {
            Boolean value = Boolean.FALSE;
            isErrorVisible.postValue(value);
            isContentVisible.postValue(value);
            isLoading.postValue(Boolean.TRUE);
            model.addDisposable(new DiscountsSectionLoader(model));
        } else if (p0 instanceof ItemCatalogSection.Favorites) {
            // Favorites (Empty) is the only branch that shows the error, clears isRefreshing and
            // sectionsState, and starts no loader.
            isErrorVisible.postValue(Boolean.TRUE);
            MutableLiveData<Boolean> isRefreshing = model.isRefreshing;
            Boolean value = Boolean.FALSE;
            isRefreshing.postValue(value);
            isLoading.postValue(value);
            isContentVisible.postValue(value);
            model.sectionsState.postValue(null);
        } else if (p0 instanceof ItemCatalogSection.Unassigned) {
            Boolean value = Boolean.FALSE;
            isErrorVisible.postValue(value);
            isLoading.postValue(Boolean.TRUE);
            isContentVisible.postValue(value);
            model.addDisposable(new ItemsSectionLoader(model));
        }
        // Runs for every section, including Favorites, so the title always follows the latest
        // section.
        String title = ItemCatalogSections.sectionTitle(model.getApplication(), p0);
        model.sectionTitle.postValue(title);
        return Unit.INSTANCE;
    }
}
