/*
 * Resets the item form's loading state to Clear when run, as an RxJava Action. Both kinds do the
 * same thing, so the kind value has no effect on the outcome.
 */
package app.itemform;

import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import itemcatalog.ItemCatalogAction;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class ItemFormRunnable implements Action {
    public final int kind;
    public final ItemFormViewModel viewModel;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ItemFormViewModel model = viewModel;
                Intrinsics.checkNotNullParameter(model, "this$0");
                model.loadingState.setValue(ItemCatalogAction.Clear.INSTANCE);
                break;
            default:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The default branch checks and uses the field directly instead of a local, with
                // the same result as kind 0.
                viewModel.loadingState.setValue(ItemCatalogAction.Clear.INSTANCE);

        }

    }

    public ItemFormRunnable(ItemFormViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

}
