/*
 * Posts the localized updating-category label to formState as an ItemCatalogAction.Search. This is
 * the same shape the create and delete status callbacks use, so formState carries the same kind of
 * value for all three operations. Its argument is ignored and it always returns Unit.
 */
package categoryform;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import itemcatalog.ItemCatalogAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowUpdatingStatus extends Lambda implements Function1 {
    public final CategoryFormViewModel viewModel;

    public ShowUpdatingStatus(CategoryFormViewModel categoryFormViewModel) {
        super(1);
        this.viewModel = categoryFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        String string = categoryFormViewModel.getApp().getString(com.valvonix.swipesimple.R.string.lbl_updating_category);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.lbl_updating_category)");
        categoryFormViewModel.formState.postValue(new ItemCatalogAction.Search(string));
        return Unit.INSTANCE;
    }
}
