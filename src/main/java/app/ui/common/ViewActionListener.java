/*
 * Lets one DialogInterface.OnClickListener class serve several dialogs: the int type picks the
 * action and target holds the object it acts on. The target's class must match what that branch
 * casts to, or onClick throws ClassCastException. Type 0 is what ErrorDialogs uses for its OK
 * button to run the caller's dismiss callback.
 */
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
import app.binding.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Dialog button listener that runs one of several actions on its target,
 * chosen by the type given at construction.
 */
public final class ViewActionListener implements DialogInterface.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own cases; any other value, negative ones included, falls to the
     * default branch.
     */
    public final int type;
    public final Object target;

    public ViewActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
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
                // A form with no loaded discount has nothing to delete, so the click is ignored;
                // otherwise the delete flow is handed to the model's addDisposable.
                if (discount != null) {
                    model.addDisposable(new DeleteDiscountFlow(model, discount));
                }
                return;
            }
            case 2: {
                NewChargeCartFragment fragment = (NewChargeCartFragment) target;
                Triple widget = fragment.referenceBinding;
                // The reference number is read from the EditText in the binding's second slot at
                // click time, so it reflects whatever the user typed last.
                String referenceNumber = ((EditText) widget.second).getText().toString();
                NewChargeCartViewModel model = fragment.viewModel;
                CartReference reference = new CartReference(referenceNumber);
                Cart cart = model.shoppingCart;
                // The reference is set before notifying so that the listeners see the newly
                // entered value.
                cart.reference.set(reference);
                cart.notifyListeners();
                return;
            }
            // Any type other than 0, 1 or 2 ends here and re-enables both the void and refund
            // buttons on the target binding.
            default: {
                TransactionHistoryBaseBinding binding = (TransactionHistoryBaseBinding) target;
                binding.voidButton.setEnabled(true);
                binding.refundButton.setEnabled(true);
                return;
            }
        }
    }
}
