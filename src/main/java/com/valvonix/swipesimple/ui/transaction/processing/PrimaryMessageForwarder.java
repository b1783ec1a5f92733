/*
 * Function1 that forwards each String it receives into the view model's primaryMessage LiveData.
 */
package com.valvonix.swipesimple.ui.transaction.processing;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PrimaryMessageForwarder extends Lambda implements Function1 {
        public final TransactionProcessingViewModel model;

        @Override
        public final Object invoke(Object o) {
                // postValue may be called from any thread; the value reaches observers on the main
                // thread, and only the last value posted before that delivery is kept.
                model.primaryMessage.postValue((String) o);
                return Unit.INSTANCE;
        }

        public PrimaryMessageForwarder(TransactionProcessingViewModel transactionProcessingViewModel) {
                super(1);
                model = transactionProcessingViewModel;
        }
}
