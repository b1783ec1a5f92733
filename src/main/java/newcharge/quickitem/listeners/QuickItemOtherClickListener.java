/*
 * Appends a keypad digit to the quick-item value through the view model. Action 0 appends 4, and
 * any other action appends 8.
 */
package newcharge.quickitem.listeners;

import android.view.View;

import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemFragment;
import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuickItemOtherClickListener implements View.OnClickListener {
    public final int action;
    public final NewChargeQuickItemViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        NewChargeQuickItemViewModel viewModel = this.viewModel;
        switch (action) {
            case 0:
                int i = NewChargeQuickItemFragment.DEFAULT_VALUE;
                // Throws if viewModel is null. The constructor stores it without checking, so that
                // failure waits for the first tap.
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.appendDigit(4);
                return;
            // Covers every action except 0, so an unexpected action value appends 8 rather than
            // failing.
            default:
                int i2 = NewChargeQuickItemFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.appendDigit(8);
                return;
        }
    }

    public QuickItemOtherClickListener(NewChargeQuickItemViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }
}
