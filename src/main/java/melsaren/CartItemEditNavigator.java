/*
 * Opens the cart item edit screen for a tapped item. Only the position is passed, as the int extra
 * "item.index", so the edit screen has to find the item by that index; the item argument is
 * checked for null but not otherwise used.
 */
package melsaren;

import android.content.Context;
import android.content.Intent;

import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemEditNavigator implements CartItemClickListener {
    public final NewChargeCartFragment fragment;
    public CartItemEditNavigator(NewChargeCartFragment newChargeCartFragment) {
        this.fragment = newChargeCartFragment;
    }

    @Override
    public void onItemClick(app.cart2.CartItem cartItem, int position) {
        Intrinsics.checkNotNullParameter(cartItem, "item");

        int i2 = NewChargeCartFragment.$stable;
        NewChargeCartFragment newChargeCartFragment = this.fragment;
        newChargeCartFragment.getClass();

        int i3 = NewChargeCartEditItemActivity.DEFAULT_INDEX;
        Context context = newChargeCartFragment.getContext();
        Intent intent = new Intent(context, NewChargeCartEditItemActivity.class);
        // The position equals the item's index among the cart items, because refreshItems always
        // puts applied items first.
        intent.putExtra("item.index", position);
        newChargeCartFragment.startActivity(intent);
    }
}
