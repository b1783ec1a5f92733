package app.ui.common;

import android.content.DialogInterface;
import android.widget.EditText;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartViewModel;

import app.binding.TransactionHistoryBaseBinding;
import app.cart.Cart;
import app.cart.CartReference;
import app.discount.DeleteDiscountFlow;
import app.widget.CardWidget;
import kotlin.jvm.functions.Function0;

/**
 * Dialog button listener that runs one of several actions on its target,
 * chosen by the type given at construction.
 */
public final class ViewActionListener implements DialogInterface.OnClickListener {
    /**
     * Picks the action in onClick; every value other than 0, 1 and 2 runs the default branch.
     */
    public final int type;
    /**
     * Must be of the class that the chosen type casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    public ViewActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (type) {
            case 0: {
                Function0 dialogDismissed = (Function0) target;
                dialogDismissed.invoke();
                return;
            }
            case 1: {
                DiscountFormActivity activity = (DiscountFormActivity) target;
                DiscountFormViewModel model = activity.viewModel;
                Discount discount = model.discount;
                // With no discount loaded there is nothing to pass to DeleteDiscountFlow, so the
                // click does nothing.
                if (discount != null) {
                    model.runAction(new DeleteDiscountFlow(model, discount));
                }
                return;
            }
            case 2: {
                NewChargeCartFragment fragment = (NewChargeCartFragment) target;
                CardWidget widget = fragment.referenceNumberWidget;
                String referenceNumber = ((EditText) widget.input).getText().toString();
                NewChargeCartViewModel model = fragment.viewModel;
                CartReference reference = new CartReference(referenceNumber);
                Cart cart = model.cart;
                // The reference is set before refresh so that the refresh runs with the newly
                // entered value.
                cart.reference.set(reference);
                cart.refresh();
                return;
            }
            // Reached by every type other than 0, 1 and 2, so target must then be a
            // TransactionHistoryBaseBinding.
            default: {
                TransactionHistoryBaseBinding binding = (TransactionHistoryBaseBinding) target;
                binding.primaryView.setEnabled(true);
                binding.secondaryView.setEnabled(true);
                return;
            }
        }
    }
}
