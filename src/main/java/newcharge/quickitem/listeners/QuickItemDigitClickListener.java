/*
 * Handles taps for three quick-item buttons chosen by action. Action 0 removes the last decimal
 * digit of the current quick-item price and stores the result through the shopping cart, 1 appends
 * digit 3, and any other value appends digit 7.
 */
package newcharge.quickitem.listeners;

import android.view.View;

import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemFragment;
import com.valvonix.swipesimple.ui.new_charge.quick_item.NewChargeQuickItemViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class QuickItemDigitClickListener implements View.OnClickListener {
    public final int action;
    public final NewChargeQuickItemViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        NewChargeQuickItemViewModel viewModel = this.viewModel;
        switch (action) {
            case 0:
                int i = NewChargeQuickItemFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // Drop the rightmost digit of the current price
                int currentPrice = viewModel.quickItemPrice.get();
                StringBuilder stringBuilder = new StringBuilder("");
                // An int always prints as at least one character, so length() - 1 below is never
                // negative and substring cannot throw.
                stringBuilder.append(currentPrice);
                String stringBuilder2 = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(stringBuilder2, "stringBuilder.toString()");
                String substring = stringBuilder.substring(0, stringBuilder2.length() - 1);
                Intrinsics.checkNotNullExpressionValue(substring, "intStringMinusRightmostDigit");
                Integer parseInt = StringsKt.toIntOrNull(substring);
                // Worked values: 1234 becomes "123" and then 123. A single digit such as 7 becomes
                // the empty string, toIntOrNull gives null, and the price falls to 0. -5 becomes
                // "-", which also gives 0.
                int newPrice = parseInt != null ? parseInt.intValue() : 0;
                // The shortened value goes to updateQuickItemCount, the same cart call the
                // long-click listener makes with 0.
                viewModel.shoppingCart.updateQuickItemCount(newPrice);
                return;
            case 1:
                int i4 = NewChargeQuickItemFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.appendDigit(3);
                return;
            default:
                int i5 = NewChargeQuickItemFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.appendDigit(7);
                return;
        }
    }

    public QuickItemDigitClickListener(NewChargeQuickItemViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }
}
