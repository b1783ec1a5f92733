/*
 * Sends the edit-item view model a quantity one above the position captured when this listener was
 * built. Because that value is fixed, repeated clicks on the same instance send the same number:
 * position 3 always sends 4. The listener must therefore be rebuilt for each new starting value.
 */
package app.newcharge.edititem;

import android.view.View;

import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class NextItemClickListener implements View.OnClickListener {
    public final NewChargeCartEditItemActivity activity;
    public final int position;

    public NextItemClickListener(NewChargeCartEditItemActivity newChargeCartEditItemActivity, int position) {
        this.activity = newChargeCartEditItemActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NewChargeCartEditItemActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NewChargeCartEditItemViewModel model = activity.viewModel;
        // Throws if the activity's viewModel has not been assigned yet.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Adds 1 with no upper bound here; any limit is left to updateQuantity.
        model.updateQuantity(this.position + 1);
    }
}
