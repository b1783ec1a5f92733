/*
 * Shows or hides the whole save-card layout group from a Boolean, which the fragment takes from
 * isSaveCardAllowed.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import kotlin.Unit;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.binding.CardInputBinding;

public final class GroupVisibilityObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CardInputBinding binding;

    @Override
    public final Unit invoke(Boolean isSaveCardAllowed) {
        int saveCardVisibility = isSaveCardAllowed ? View.VISIBLE : View.GONE;
        // Visibility set on a ConstraintLayout Group applies to every view the group references.
        binding.transactionCardInputSaveCardLayoutGroup.setVisibility(saveCardVisibility);
        return Unit.INSTANCE;
    }

    public GroupVisibilityObserver(CardInputBinding binding) {
        super(1);
        this.binding = binding;
    }
}
