package com.valvonix.swipesimple.ui.transaction.auto_adjustment;

import app.transaction.TransactionController;
import app.transaction.TransactionState2;
import app.util2.KeyCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The GREEN key on a reader keypad works like the screen's continue button: the adjustment step
 * advances while the controller is at it with a sale. Other keys are ignored.
 */
public final class AutoAdjustmentEventHandler extends Lambda implements Function1 {
    public final TransactionAutoAdjustmentViewModel viewModel;

    public AutoAdjustmentEventHandler(TransactionAutoAdjustmentViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyCode keyCode = (KeyCode) obj;
        TransactionController controller = this.viewModel.transactionManager;
        if (keyCode == KeyCode.GREEN && controller.isInState(TransactionState2.PENDING_AUTO_ADJUSTMENT) && controller.getActiveSale() != null) {
            controller.advanceAdjustment(false);
        }
        return Unit.INSTANCE;
    }
}
