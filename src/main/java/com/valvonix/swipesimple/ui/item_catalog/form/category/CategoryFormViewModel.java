/*
 * Holds state for a category form: the service and catalog view model it was built with, the
 * category being edited, and three observable outputs. formState starts at ItemCatalogAction.Idle.
 * savedCategoryEvent carries a Category, and closeEvent carries only Unit; both are
 * SingleEventLiveData.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.category;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.category.remote.CategoryService;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

import itemcatalog.ItemCatalogAction;
import itemcatalog.ItemCatalogViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

public final class CategoryFormViewModel extends BaseViewModel {
    /**
     * Null until something assigns it; the constructor leaves it unset.
     */
    public Category selectedCategory;
    public final CategoryService categoryService;
    public final ItemCatalogViewModel itemCatalogManager;
    public final SingleEventLiveData<Category> savedCategoryEvent;
    public final MutableLiveData<ItemCatalogAction> formState;
    public final SingleEventLiveData<Unit> closeEvent;

    public CategoryFormViewModel(Application app, CategoryService categoryService,
            ItemCatalogViewModel itemCatalogManager) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(categoryService, "categoryService");
        Intrinsics.checkNotNullParameter(itemCatalogManager, "itemCatalogManager");
        this.categoryService = categoryService;
        this.itemCatalogManager = itemCatalogManager;
        this.savedCategoryEvent = new SingleEventLiveData<>();
        // Seeded with Idle, so an observer receives a value as soon as it subscribes.
        this.formState = new MutableLiveData<>(ItemCatalogAction.Idle.INSTANCE);
        this.closeEvent = new SingleEventLiveData<>();
    }
}
