/*
 * Reacts to a Unit signal by adding a quick item to the view model's cart, moving the transaction
 * controller to the pending-transaction-type state and posting a refresh event, in that order.
 */
package com.valvonix.swipesimple.ui.new_charge;

import app.cart.Cart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;
import kotlin.jvm.internal.Intrinsics;

public final class CancelPendingTransactionHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final NewChargeViewModel viewModel;

    public CancelPendingTransactionHandler(NewChargeViewModel newChargeViewModel) {
        super(1);
        this.viewModel = newChargeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Unit unit) {
        Unit unit2;
        NewChargeViewModel newChargeViewModel = this.viewModel;
        TransactionController transactionController = newChargeViewModel.transactionManager;
        // getClass() here only forces a NullPointerException if the controller is null, before the
        // cart is touched.
        transactionController.getClass();
        Cart shoppingCart = newChargeViewModel.shoppingCart;
        Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");
        shoppingCart.addQuickItem();
        transactionController.moveToState(TransactionState2.PENDING_TRANSACTION_TYPE);
        // The null payload is only a signal; observers act on the emission, not the value.
        newChargeViewModel.refreshEvent.postValue(null);
        unit2 = Unit.INSTANCE;
        return unit2;
    }
}
