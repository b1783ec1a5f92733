/*
 * Copies each observed string into the primary message text view. The fragment binds it to
 * statusMessage.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.binding.CardInputBinding;

public final class PrimaryMessageObserver extends Lambda<Unit> implements Function1<String, Unit> {
    public final CardInputBinding binding;

    @Override
    public final Unit invoke(String str) {
        // Unlike the secondary message, this view stays visible even when the string is empty.
        binding.transactionCardInputPrimaryMessage.setText(str);
        return Unit.INSTANCE;
    }

    public PrimaryMessageObserver(CardInputBinding binding) {
        super(1);
        this.binding = binding;
    }
}
