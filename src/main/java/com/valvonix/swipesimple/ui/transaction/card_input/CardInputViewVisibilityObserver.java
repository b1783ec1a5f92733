/*
 * Turns a Boolean into the keyed-entry button's visibility. The fragment feeds it
 * isCardReaderConnected values, so the button appears only while that value is true.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import kotlin.Unit;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.binding.CardInputBinding;

public final class CardInputViewVisibilityObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CardInputBinding binding;

    @Override
    public final Unit invoke(Boolean decodeEnabled) {
        // GONE, unlike INVISIBLE, also frees the button's space in the layout.
        int decodeViewVisibility = decodeEnabled ? View.VISIBLE : View.GONE;
        binding.transactionCardInputButtonKeyedEntry.setVisibility(decodeViewVisibility);
        return Unit.INSTANCE;
    }

    public CardInputViewVisibilityObserver(CardInputBinding binding) {
        super(1);
        this.binding = binding;
    }
}
