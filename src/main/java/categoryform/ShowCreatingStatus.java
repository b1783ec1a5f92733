/*
 * Runs when the create request is subscribed. It posts the localized creating-category label to
 * formState as an ItemCatalogAction.Search, which ViewModelRunnable later replaces with Clear when
 * the request ends. The argument it receives plays no part.
 */
package categoryform;

import kotlin.Unit;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import itemcatalog.ItemCatalogAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowCreatingStatus extends Lambda implements Function1 {
    public final CategoryFormViewModel viewModel;

    public ShowCreatingStatus(CategoryFormViewModel categoryFormViewModel) {
        super(1);
        this.viewModel = categoryFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        String string = categoryFormViewModel.getApp().getString(com.valvonix.swipesimple.R.string.lbl_creating_category);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.lbl_creating_category)");
        // postValue is used rather than a direct set, so this callback does not depend on running
        // on the main thread.
        categoryFormViewModel.formState.postValue(new ItemCatalogAction.Search(string));
        return Unit.INSTANCE;
    }
}
