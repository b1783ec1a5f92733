/*
 * Handles clicks on list-choice dialogs from three screens, with the id picking the case and arg
 * holding the data the dialog was built from. Id 0 selects a category on the item form, id 1
 * applies a discount to a cart item, and any other id reads a typed cash amount from the dialog's
 * layout and submits it in cents. The which index must lie inside the list passed as arg.
 */
package app.itemform;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountFragment;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountViewModel;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    /**
     * The category pair list for id 0, the discount list for id 1, and the dialog's content view
     * otherwise.
     */
    public final Object arg;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (id) {
            case 0: {
                List categoryOptionPairs = (List) arg;
                ItemFormActivity activity = (ItemFormActivity) target;
                int unsetValue = ItemFormActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(categoryOptionPairs, "$categoryOptionPairs");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each list entry is a Pair whose first component is the CategoryOption; a which
                // outside the list throws IndexOutOfBoundsException.
                ItemFormViewModel.CategoryOption categoryOption = (ItemFormViewModel.CategoryOption) ((Pair) categoryOptionPairs.get(which)).getFirst();
                ItemFormViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                Intrinsics.checkNotNullParameter(categoryOption, "categorySelection");
                // Only the view model's selection changes here; the screen updates through
                // whatever observes selectedCategory.
                viewModel.selectedCategory.setValue(categoryOption);
                break;
            }
            case 1: {
                List discounts = (List) arg;
                NewChargeCartEditItemActivity activity = (NewChargeCartEditItemActivity) target;
                int defaultIndex = NewChargeCartEditItemActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(discounts, "$discounts");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The list order must match the order of the dialog's rows, since which indexes
                // both.
                Discount discount = (Discount) discounts.get(which);
                NewChargeCartEditItemViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                viewModel.applyDiscount(discount);
                break;
            }
            default: {
                View layout = (View) arg;

                TransactionCashAmountFragment fragment = (TransactionCashAmountFragment) target;
                int defaultIndex = TransactionCashAmountFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View v = layout.findViewById(R.id.mInputEditText);
                String input = ((EditText) v).getText().toString();
                // Strips every character except digits and dots, so "$1,234.50" becomes "1234.50"
                // and a leading minus sign is dropped.
                String pattern = "[^\\d.]";
                Pattern r = Pattern.compile(pattern);
                Intrinsics.checkNotNullExpressionValue(r, "compile(pattern)");
                Intrinsics.checkNotNullParameter(input, "input");
                String newValue = "";
                String trimmedOutput = r.matcher(input).replaceAll(newValue);
                Intrinsics.checkNotNullExpressionValue(trimmedOutput, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                BigDecimal bigDec;
                try {
                    // Text that is still not a number after stripping, such as no digits or two
                    // dots, throws here and the click submits nothing.
                    bigDec = new BigDecimal(trimmedOutput);
                } catch (NumberFormatException e) {
                    break;
                }
                int num = 100;
                BigDecimal multiplier = new BigDecimal(num);
                BigDecimal product = bigDec.multiply(multiplier);
                int zero = 0;
                // Rounds to whole cents with ties to the even neighbour: "12.345" gives 1234.500,
                // which becomes 1234, while "12.355" gives 1235.500, which becomes 1236.
                BigDecimal result = product.setScale(zero, RoundingMode.HALF_EVEN);
                BigInteger cents = result.toBigInteger();
                // intValue keeps only the low 32 bits, so amounts beyond the int range wrap.
                int amountInCents = cents.intValue();
                TransactionCashAmountViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }

                viewModel.submitCashTender(amountInCents);
            }
        }

    }

    public DialogClickListener(Object arg, int id, Object target) {
        this.id = id;
        this.arg = arg;
        this.target = target;
    }
}
