/*
 * Bound reference to a dialog view model's publishNewCartSummary: the super call stores the view
 * model as the receiver, and invoke does that method's work on it. From each snapshot it takes the
 * quick item's unit price, or 0, stores it in enteredAmount and posts it formatted to amountText.
 * It then records whether itemSummaries is empty in both isCartEmpty and chargeVisible.
 */
package com.valvonix.swipesimple.ui.new_charge.quick_item_dialog;

import kotlin.Unit;

import app.cart.AdjustmentSnapshot;
import app.cart2.CartItem;
import app.currency.CurrencyUtils;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PublishCartSummaryFunction extends FunctionReferenceImpl implements Function1 {
    public PublishCartSummaryFunction(NewChargeQuickItemDialogViewModel newChargeQuickItemDialogViewModel) {
        super(1, newChargeQuickItemDialogViewModel, NewChargeQuickItemDialogViewModel.class, "publishNewCartSummary", "publishNewCartSummary(Lapp/cart/AdjustmentSnapshot;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        AdjustmentSnapshot adjustmentSnapshot = (AdjustmentSnapshot) o;
        Intrinsics.checkNotNullParameter(adjustmentSnapshot, "p0");
        NewChargeQuickItemDialogViewModel $this$publishNewCartSummary = (NewChargeQuickItemDialogViewModel) this.receiver;
        // Throws NullPointerException if the receiver is null, before any field is touched.
        $this$publishNewCartSummary.getClass();
        CartItem itemTotal = adjustmentSnapshot.quickItem;
        int totalAmount = itemTotal != null ? itemTotal.unitPrice : 0;
        AtomicInteger enteredAmount2 = $this$publishNewCartSummary.enteredAmount;
        enteredAmount2.set(totalAmount);
        // The formatted text and enteredAmount come from the same totalAmount, so the display and
        // the key arithmetic agree.
        String formattedTotal = CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, totalAmount, false, 6);
        $this$publishNewCartSummary.amountText.postValue(formattedTotal);
        boolean CartItemIsEmpty = adjustmentSnapshot.itemSummaries.isEmpty();
        $this$publishNewCartSummary.isCartEmpty.set(CartItemIsEmpty);
        $this$publishNewCartSummary.chargeVisible.postValue(CartItemIsEmpty);
        return Unit.INSTANCE;
    }
}
