/*
 * Bound function reference to the view model's updatePinCharacterCount: it turns each PIN entry
 * event into a new character count and posts it to pinCharCountLiveData. The view model given to
 * the constructor is held as the receiver and is the only state it touches.
 */
package com.valvonix.swipesimple.ui.transaction.pin_entry;

import kotlin.Unit;

import com.valvonix.sdk.core.enums.PinEntryEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PinCharCountUpdater extends FunctionReferenceImpl implements Function1 {
    public PinCharCountUpdater(TransactionPinEntryViewModel viewModel) {
        super(1, viewModel, TransactionPinEntryViewModel.class, "updatePinCharacterCount", "updatePinCharacterCount(Lcom/valvonix/sdk/core/enums/PinEntryEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        PinEntryEvent pinEntryEvent = (PinEntryEvent) obj;
        PinEntryEvent p1 = pinEntryEvent;
        Intrinsics.checkNotNullParameter(p1, "p0");
        TransactionPinEntryViewModel transactionPinEntryViewModel = (TransactionPinEntryViewModel) this.receiver;
        switch (p1) {
            // A cleared PIN resets the counter to zero.
            case PIN_CLEARED:
                transactionPinEntryViewModel.pinCharCounter.set(0);
                break;
            // Example: a count of 14 becomes 15, and further additions leave it at 15.
            case PIN_CHARACTER_ADDED:
                // The displayed count is capped at 15 characters
                transactionPinEntryViewModel.pinCharCounter.set(Math.min(transactionPinEntryViewModel.pinCharCounter.get() + 1, 15));
                break;
            // Other event types leave the counter unchanged but still repost its current value.
            default:
                break;
        }
        // Posting after every event keeps observers such as the bullet renderer in step with the
        // counter.
        transactionPinEntryViewModel.pinCharCountLiveData.postValue(Integer.valueOf(transactionPinEntryViewModel.pinCharCounter.get()));
        return Unit.INSTANCE;
    }
}
