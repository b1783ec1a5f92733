/*
 * Fills the save-card disclaimer from a string template, with the observed reader name as its only
 * argument. The fragment binds it to readerName.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import kotlin.Unit;
import com.valvonix.swipesimple.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.binding.CardInputBinding;

public final class SaveCardDisclaimerObserver extends Lambda<Unit> implements Function1<String, Unit> {
    public final CardInputBinding binding;
    public final TransactionCardInputFragment fragment;

    @Override
    public final Unit invoke(String readerName) {
        // The fragment is held for its getString call, which needs the fragment to be attached to
        // a context.
        binding.transactionCardInputSaveCardDisclaimer
              .setText(fragment.getString(R.string.lbl_save_card_disclaimer_template,
                    new Object[]{readerName}));
        return Unit.INSTANCE;
    }

    public SaveCardDisclaimerObserver(CardInputBinding binding, TransactionCardInputFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
