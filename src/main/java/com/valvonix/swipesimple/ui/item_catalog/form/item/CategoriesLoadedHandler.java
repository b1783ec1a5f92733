/*
 * Callback at the end of the category loading chain: it takes the finished option list and stores
 * it in the view model's categoryOptions holder.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.item;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoriesLoadedHandler extends Lambda<Unit> implements Function1<List<? extends ItemFormViewModel.CategoryOption>, Unit> {
    public final ItemFormViewModel viewModel;

    @Override
    public final Unit invoke(List<? extends ItemFormViewModel.CategoryOption> list) {
        // The raw List cast only widens the element type so setValue accepts the list; it does no
        // conversion.
        this.viewModel.categoryOptions.setValue((List) list);
        return Unit.INSTANCE;
    }

    public CategoriesLoadedHandler(ItemFormViewModel itemFormViewModel) {
        super(1);
        this.viewModel = itemFormViewModel;
    }
}
