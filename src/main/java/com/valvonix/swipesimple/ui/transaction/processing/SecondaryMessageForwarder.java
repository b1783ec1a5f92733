package com.valvonix.swipesimple.ui.transaction.processing;

import al.Unit;

import ll.Function1;

import ml.Lambda;

/**
 * Hands each string from the controller's secondary stream to secondaryMessage. A value that is
 * not a String throws ClassCastException.
 */
public final class SecondaryMessageForwarder extends Lambda implements Function1 {
        public final TransactionProcessingViewModel model;

        @Override
        public final Object i(Object o) {
                model.secondaryMessage.postValue((String) o);
                return Unit.a;
        }


        public SecondaryMessageForwarder(TransactionProcessingViewModel transactionProcessingViewModel) {
                super(1);
                model = transactionProcessingViewModel;
        }
}
