/*
 * Given the fetched categories, marks the one whose id equals the stored categoryId as the form's
 * selected category. The option it builds comes from the same id and name that
 * CategoryOptionsMapper uses for the picker's entries. When no category has that id,
 * selectedCategory is left unchanged.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.item;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategorySelectionHandler extends Lambda<Unit> implements Function1<List<? extends Category>, Unit> {
    public final ItemFormViewModel viewModel;
    public final String categoryId;

    @Override
    public final Unit invoke(List<? extends Category> categories) {
        // Only a null list stops here with an exception; an empty list simply finds no match.
        Intrinsics.checkNotNullExpressionValue(categories, "categories");
        // First category whose id matches, or null when none does
        Iterator<? extends Category> iterator = categories.iterator();
        Category category = null;
        while (iterator.hasNext()) {
            Category candidate = iterator.next();
            // areEqual is null-safe, so a null categoryId matches a category whose id is also
            // null.
            if (Intrinsics.areEqual(candidate.getId(), CategorySelectionHandler.this.categoryId)) {
                category = candidate;
                break;
            }
        }
        if (category != null) {
            ItemFormViewModel.CategoryOption.CategorySelected categoryOption = new ItemFormViewModel.CategoryOption.CategorySelected(category.getId(), category.getName());
            ItemFormViewModel itemFormViewModel = CategorySelectionHandler.this.viewModel;
            itemFormViewModel.getClass();
            itemFormViewModel.selectedCategory.setValue(categoryOption);
        }
        return Unit.INSTANCE;
    }

    public CategorySelectionHandler(ItemFormViewModel itemFormViewModel, String str) {
        super(1);
        this.viewModel = itemFormViewModel;
        this.categoryId = str;
    }
}
