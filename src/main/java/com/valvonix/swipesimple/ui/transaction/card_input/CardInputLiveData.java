package com.valvonix.swipesimple.ui.transaction.card_input;

import androidx.lifecycle.MediatorLiveData;

/**
 * Carries TransactionCardInputFragment.ReaderAvailability, merged from the fragment's sources.
 * isDirty and isPending are plain fields with no synchronization.
 */
public final class CardInputLiveData extends MediatorLiveData<TransactionCardInputFragment.ReaderAvailability> {

    public boolean isDirty;
    public boolean isPending;

    public final void updateState(TransactionCardInputFragment.ReaderAvailability readerAvailability) {
        setValue(readerAvailability);
    }
}
