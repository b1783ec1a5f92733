/*
 * Shows the low-battery layout when the observed flag is true and removes it from the layout when
 * the flag is false. The fragment feeds it isManualEntryEnabled values through
 * LiveDataObserverAdapter.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import kotlin.Unit;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.binding.CardInputBinding;

public final class AlternateViewVisibilityObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CardInputBinding binding;

    @Override
    public final Unit invoke(Boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        binding.transactionCardInputLowBatteryLayout.setVisibility(visibility);
        return Unit.INSTANCE;
    }

    public AlternateViewVisibilityObserver(CardInputBinding binding) {
        // super(1) gives the Kotlin lambda its arity of one argument.
        super(1);
        this.binding = binding;
    }
}
