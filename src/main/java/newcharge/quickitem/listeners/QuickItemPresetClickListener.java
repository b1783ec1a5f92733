/*
 * Appends one of four digits to the quick-item value through the view model, with the digit chosen
 * by action: 0 gives 0, 1 gives 1, 2 gives 5, and any other value gives 9. Across the quick-item
 * listener classes, every digit from 0 to 9 is appended by some branch.
 */
package newcharge.quickitem.listeners;

import android.view.View;

import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemFragment;
import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuickItemPresetClickListener implements View.OnClickListener {
    public final int action;
    public final NewChargeQuickItemViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        NewChargeQuickItemViewModel viewModel = this.viewModel;
        switch (action) {
            case 0:
                int i = NewChargeQuickItemFragment.DEFAULT_VALUE;
                // Throws if viewModel is null. The constructor never checks it, so the error
                // appears only on a tap.
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.appendDigit(0);
                return;
            case 1:
                int i2 = NewChargeQuickItemFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.appendDigit(1);
                return;
            case 2:
                int i3 = NewChargeQuickItemFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.appendDigit(5);
                return;
            // Reached by any action outside 0 to 2, including negatives.
            default:
                int i4 = NewChargeQuickItemFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.appendDigit(9);
                return;
        }
    }

    public QuickItemPresetClickListener(NewChargeQuickItemViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }
}
