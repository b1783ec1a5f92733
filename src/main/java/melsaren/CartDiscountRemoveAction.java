/*
 * Handles a tap on a cart discount row by asking for confirmation before removing it. It builds an
 * AlertDialog on the fragment's context with two buttons: Cancel, which has no listener and only
 * closes the dialog, and Remove, whose DialogClickListener of kind 0 removes that discount from
 * the cart.
 */
package melsaren;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;

import app.discount.DialogShowListener;
import app.ui.dialog2.GreenKeyDialogListener;

import kotlin.jvm.internal.Intrinsics;

public final class CartDiscountRemoveAction implements CartDiscountClickListener{
    public final NewChargeCartFragment fragment;
    public CartDiscountRemoveAction(NewChargeCartFragment member) {
        this.fragment = member;
    }
    @Override
    public void onDiscountClick(AppliedDiscount appliedDiscount) {
        int i = NewChargeCartFragment.$stable;
        NewChargeCartFragment fragment = this.fragment;
        fragment.getClass();
        Context context = fragment.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(R.string.ask_remove_discount_from_cart)
                .setNegativeButton(R.string.lbl_cancel, (DialogInterface.OnClickListener) null)
                .setPositiveButton(R.string.remove,
                        (DialogInterface.OnClickListener) new DialogClickListener(fragment, 0, appliedDiscount));

        Intrinsics.checkNotNullExpressionValue(builder, "Builder(context)\n       \u2026t(discount)\n            }");
        // The key listener is set on the builder before create, so the created dialog carries it.
        builder.setOnKeyListener(new GreenKeyDialogListener());
        final Dialog dialog = builder.create();
        // The show listener is attached before show() so that it runs for this showing.
        dialog.setOnShowListener(new DialogShowListener(fragment, dialog, 1));
        dialog.show();

    }
}
