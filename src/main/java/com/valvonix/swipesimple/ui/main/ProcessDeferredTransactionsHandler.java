package com.valvonix.swipesimple.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * True (deferred transactions wait and the device is online) asks the screen to open the pending
 * transaction processing; false does nothing.
 */
public final class ProcessDeferredTransactionsHandler extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public ProcessDeferredTransactionsHandler(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean hasDeferredTransactions = (Boolean) obj;
        if (hasDeferredTransactions.booleanValue()) {
            this.viewModel.showPrintersEvent.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
