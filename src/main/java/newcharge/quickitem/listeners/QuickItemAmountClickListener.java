/*
 * Handles taps for one of several quick-item buttons, with action choosing which. Action 0 adds
 * the quick item to the view model's shopping cart, 1 appends digit 2, and any other value appends
 * digit 6.
 */
package newcharge.quickitem.listeners;

import android.view.View;

import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemFragment;
import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuickItemAmountClickListener implements View.OnClickListener {
    public final int action;
    public final NewChargeQuickItemViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        NewChargeQuickItemViewModel viewModel = this.viewModel;
        switch (action) {
            case 0:
                int i = NewChargeQuickItemFragment.DEFAULT_VALUE;
                // Throws if viewModel is null. Since the constructor does not check it, a null
                // view model only fails on the first tap.
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.shoppingCart.addQuickItem();
                return;
            case 1:
                int i2 = NewChargeQuickItemFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.appendDigit(2);
                return;
            // Any action other than 0 or 1, negatives included, lands here.
            default:
                int i3 = NewChargeQuickItemFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.appendDigit(6);
                return;
        }
    }

    public QuickItemAmountClickListener(NewChargeQuickItemViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }
}
