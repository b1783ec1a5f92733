package com.valvonix.swipesimple.ui.transaction.keyed_entry;

import com.valvonix.sdk.core.enums.KeyedEntryContainerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The charge button follows the card fields: enabled once the card data is complete, disabled
 * while it is incomplete. Address events leave it as it is.
 */
public final class KeyedEntryEventHandler extends Lambda implements Function1 {
    public final TransactionKeyedEntryViewModel viewModel;

    public KeyedEntryEventHandler(TransactionKeyedEntryViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyedEntryContainerEvent event = (KeyedEntryContainerEvent) obj;
        if (event == KeyedEntryContainerEvent.CARD_COMPLETE) {
            this.viewModel.chargeButtonEnabled.setValue(Boolean.TRUE);
        } else if (event == KeyedEntryContainerEvent.CARD_INCOMPLETE) {
            this.viewModel.chargeButtonEnabled.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
