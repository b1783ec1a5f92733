/*
 * Resets the quick-item value when the view is long-pressed, by passing 0 to updateQuickItemCount
 * on the view model's shopping cart.
 */
package newcharge.quickitem.listeners;

import android.view.View;

import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemFragment;
import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuickItemLongClickListener implements View.OnLongClickListener {
    public final NewChargeQuickItemViewModel viewModel;

    public QuickItemLongClickListener(NewChargeQuickItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = NewChargeQuickItemFragment.DEFAULT_VALUE;
        NewChargeQuickItemViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        viewModel.shoppingCart.updateQuickItemCount(0);
        // Returning true tells Android the long click was consumed, so the view does not go on to
        // handle it as an ordinary click.
        return true;
    }
}
