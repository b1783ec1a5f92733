/*
 * Shows or hides two views in the fragment's cart binding whenever it receives a boolean
 * cart-empty flag. The empty-cart message and the clear button are always set to opposite
 * visibility.
 */
package melsaren;

import kotlin.Unit;
import android.view.View;
import app.binding.CartBinding;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CartEmptyVisibilityUpdater extends Lambda implements Function1 {
    public final NewChargeCartFragment fragment;

    @Override
    public final Object invoke(Object p1) {
        Boolean isCartEmpty = (Boolean) p1;
        // A null flag throws an exception here rather than being treated as either empty or
        // non-empty.
        Intrinsics.checkNotNullExpressionValue(isCartEmpty, "isCartEmpty");
        NewChargeCartFragment cartFragment = fragment;
        CartBinding cartBinding = cartFragment.binding;
        // The binding is read anew on each call, so updates must only arrive while the fragment's
        // binding is set; a null binding throws.
        Intrinsics.checkNotNull(cartBinding);
        // An empty cart shows its message instead of the clear button; the list stays in place.
        if (isCartEmpty) {
            cartBinding.cartIsEmptyTextView.setVisibility(View.VISIBLE);
            cartBinding.clearCartButton.setVisibility(View.GONE);
        } else {
            cartBinding.cartIsEmptyTextView.setVisibility(View.GONE);
            cartBinding.clearCartButton.setVisibility(View.VISIBLE);
        }

        return Unit.INSTANCE;

    }

    public CartEmptyVisibilityUpdater(NewChargeCartFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
