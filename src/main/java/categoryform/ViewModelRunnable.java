/*
 * Rx Action used as the doFinally step of the create chain (variant 0) and the delete chain
 * (variant 1). Both branches post ItemCatalogAction.Clear to formState, removing the status label
 * set on subscribe.
 */
package categoryform;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import io.reactivex.functions.Action;

import itemcatalog.ItemCatalogAction;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelRunnable implements Action {
    public final int variant;
    public final CategoryFormViewModel viewModel;

    public ViewModelRunnable(CategoryFormViewModel categoryFormViewModel, int variant) {
        this.variant = variant;
        this.viewModel = categoryFormViewModel;
    }

    @Override
    public final void run() {
        int i = this.variant;
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        // Any variant other than 0 takes the default branch, so a new variant would also clear the
        // form state unless it is given its own case.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(categoryFormViewModel, "this$0");
                categoryFormViewModel.formState.postValue(ItemCatalogAction.Clear.INSTANCE);
                return;
            default:
                Intrinsics.checkNotNullParameter(categoryFormViewModel, "this$0");
                categoryFormViewModel.formState.postValue(ItemCatalogAction.Clear.INSTANCE);
                return;
        }
    }
}
