/*
 * Forwards each keypad-presence result into the view model's hasKeypadLiveData so the fragment's
 * observer receives it.
 */
package com.valvonix.swipesimple.ui.transaction.pin_entry;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class HasKeypadForwarder extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TransactionPinEntryViewModel viewModel;

    public HasKeypadForwarder(TransactionPinEntryViewModel transactionPinEntryViewModel) {
        super(1);
        this.viewModel = transactionPinEntryViewModel;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        Boolean hasKeypad = bool;
        MutableLiveData<Boolean> liveData = this.viewModel.hasKeypadLiveData;
        // postValue hands the value to the main thread for delivery, so this call works from any
        // thread.
        liveData.postValue(hasKeypad);
        return Unit.INSTANCE;
    }
}
