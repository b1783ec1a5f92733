/*
 * Runs a follow-up step on the item form view model as an RxJava Action, with kind choosing the
 * step. Kinds 0 and 1 fire dismissEvent with a null value, which observers treat as a signal to
 * close the form; any other kind sets loadingState to Clear. UpdateItemAction uses kind 1 on
 * success and kind 2 in its doFinally step.
 */
package app.itemform;

import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import itemcatalog.ItemCatalogAction;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class ItemFormDismissRunnable implements Action {
    public final int kind;
    public final ItemFormViewModel viewModel;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ItemFormViewModel dismissed = viewModel;
                Intrinsics.checkNotNullParameter(dismissed, "this$0");
                // The value is null because only the firing of the event carries meaning.
                dismissed.dismissEvent.setValue(null);
                return;
            case 1:
                ItemFormViewModel model = viewModel;
                Intrinsics.checkNotNullParameter(model, "this$0");
                model.dismissEvent.setValue(null);
                return;
            default:
                ItemFormViewModel owner = viewModel;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Clear makes ErrorStateRenderer hide the loading overlay and show the form again.
                owner.loadingState.setValue(ItemCatalogAction.Clear.INSTANCE);
        }
    }

    public ItemFormDismissRunnable(ItemFormViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

}
