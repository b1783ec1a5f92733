package categoryform;

import al.Unit;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import itemcatalog.ItemCatalogAction;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

/**
 * Shows the localized creating-category label by posting it to formState as a Search action.
 * ViewModelRunnable later posts Clear to the same formState.
 */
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
        Intrinsics.e(string, "getApp().getString(R.string.lbl_creating_category)");
        categoryFormViewModel.formState.postValue(new ItemCatalogAction.Search(string));
        return Unit.a;
    }
}
