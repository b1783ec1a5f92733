/*
 * Receives a KeyCode and, when it is GREEN, posts a submit event on the signature view model;
 * every other key is ignored.
 */
package com.valvonix.swipesimple.ui.transaction.signature;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util2.KeyCode;

public final class SignatureStatusHandler extends Lambda implements Function1 {
    public final TransactionSignatureViewModel viewModel;

    public SignatureStatusHandler(TransactionSignatureViewModel transactionSignatureViewModel) {
        super(1);
        this.viewModel = transactionSignatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyCode keyCode = (KeyCode) obj;
        if (keyCode == KeyCode.GREEN) {
            // The posted value carries no data; the SignatureSubmitHandler observing submitEvent
            // receives it and runs the submit step.
            this.viewModel.submitEvent.postValue((Unit) null);
        }
        return Unit.INSTANCE;
    }
}
