package melsaren;

import al.n_2;
import android.view.View;
import app.binding.CartBinding;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;

/**
 * Observer for the cart-empty flag. Only the empty-cart placeholder changes between the two
 * states. The list, buttons and progress bar are set visible in both branches.
 */
public final class CartEmptyVisibilityUpdater extends ml.k_2 implements ll.l_2 {
    public final NewChargeCartFragment fragment;

    @Override
    public final Object i(Object p1) {
        Boolean isCartEmpty = (Boolean) p1;
        // The flag is unboxed by the if below, so a null Boolean would throw there.
        ml.j_2.e(isCartEmpty, "isCartEmpty");
        NewChargeCartFragment cartFragment = fragment;
        if (isCartEmpty) {
            int i = NewChargeCartFragment.stateKey;
            CartBinding cartBinding = cartFragment.binding;
            ml.j_2.c(cartBinding);
            cartBinding.emptyCartView.setVisibility(View.VISIBLE);
            cartBinding.cartLayout.setVisibility(View.VISIBLE);
            cartBinding.cartButtonsView.setVisibility(View.VISIBLE);
            cartBinding.progressBar.setVisibility(View.VISIBLE);
        } else {
            CartBinding cartBinding = cartFragment.binding;
            ml.j_2.c(cartBinding);
            cartBinding.emptyCartView.setVisibility(View.GONE);
            cartBinding.cartLayout.setVisibility(View.VISIBLE);
            cartBinding.cartButtonsView.setVisibility(View.VISIBLE);
            cartBinding.progressBar.setVisibility(View.VISIBLE);
        }

        return n_2.a;

    }

    public CartEmptyVisibilityUpdater(NewChargeCartFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
