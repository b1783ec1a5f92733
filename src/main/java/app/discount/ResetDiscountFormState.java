/*
 * Action used as the doFinally step of the create and delete discount flows: it posts
 * ItemCatalogAction.Clear to the view model's viewState, replacing the progress label posted when
 * the flow started.
 */
package app.discount;

import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import io.reactivex.functions.Action;

import itemcatalog.ItemCatalogAction;

import kotlin.jvm.internal.Intrinsics;

public final class ResetDiscountFormState implements Action {
    public final int kind;
    public final DiscountFormViewModel viewModel;

    public ResetDiscountFormState(DiscountFormViewModel discountFormViewModel, int kind) {
        this.kind = kind;
        this.viewModel = discountFormViewModel;
    }

    @Override
    public final void run() {
        // Both branches post the same Clear state. The create flow passes kind 0 and the delete
        // flow passes 1; any value other than 0 also takes the default branch.
        switch (this.kind) {
            case 0:
                DiscountFormViewModel this$0 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.viewState.postValue(ItemCatalogAction.Clear.INSTANCE);
                return;
            default:
                DiscountFormViewModel this$02 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.viewState.postValue(ItemCatalogAction.Clear.INSTANCE);
                return;
        }
    }
}
