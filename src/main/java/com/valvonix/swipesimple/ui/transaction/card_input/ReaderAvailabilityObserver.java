/*
 * Turns a ReaderAvailability value into the visibility of the two reader-selection buttons, so at
 * most one of them is shown at a time. The fragment feeds it the combined CardInputLiveData value,
 * which merges two view-model sources.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.binding.CardInputBinding;

public final class ReaderAvailabilityObserver extends Lambda<Unit>
      implements Function1<TransactionCardInputFragment.ReaderAvailability, Unit> {
    public final CardInputBinding binding;

    @Override
    public final Unit invoke(TransactionCardInputFragment.ReaderAvailability readerAvailability) {
        // No value hides both reader buttons, like UNSUPPORTED
        switch (readerAvailability == null
              ? TransactionCardInputFragment.ReaderAvailability.UNSUPPORTED : readerAvailability) {
            // Each non-default case makes exactly one of the two buttons visible and hides the
            // other, never both.
            case SELECT_READER:
                binding.transactionCardInputButtonSelectReader.setVisibility(View.VISIBLE);
                binding.transactionCardInputButtonSelectDifferentReader.setVisibility(View.GONE);
                break;
            case SELECT_DIFFERENT_READER:
                binding.transactionCardInputButtonSelectReader.setVisibility(View.GONE);
                binding.transactionCardInputButtonSelectDifferentReader.setVisibility(View.VISIBLE);
                break;
            // Reached for UNSUPPORTED, including a null value mapped to it above, and for any
            // other constant the enum has.
            default:
                binding.transactionCardInputButtonSelectReader.setVisibility(View.GONE);
                binding.transactionCardInputButtonSelectDifferentReader.setVisibility(View.GONE);
                break;
        }
        return Unit.INSTANCE;
    }

    public ReaderAvailabilityObserver(CardInputBinding binding) {
        super(1);
        this.binding = binding;
    }
}
