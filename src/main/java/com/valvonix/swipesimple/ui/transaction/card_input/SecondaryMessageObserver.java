/*
 * Sets the secondary message text and hides the view whenever that text is null or empty. The
 * fragment binds it to errorMessage2.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import kotlin.Unit;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.binding.CardInputBinding;

public final class SecondaryMessageObserver extends Lambda<Unit> implements Function1<String, Unit> {
    public final CardInputBinding binding;

    @Override
    public final Unit invoke(String secondaryMessage) {
        binding.transactionCardInputSecondaryMessage.setText(secondaryMessage);
        // For example, "" or null gives GONE, so an empty line takes no space, while "Retry" gives
        // VISIBLE.
        boolean isEmpty = secondaryMessage == null || secondaryMessage
              .length() == 0;
        binding.transactionCardInputSecondaryMessage
              .setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }

    public SecondaryMessageObserver(CardInputBinding binding) {
        super(1);
        this.binding = binding;
    }
}
