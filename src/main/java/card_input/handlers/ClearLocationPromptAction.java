/*
 * Sets isPinEntryEnabled to false on the fragment's view model, the same write as
 * ClearLocationFlagAction and OpenBluetoothSettingsAction. That flag is the one
 * PermissionStateContent reads last, and it gates bluetoothSettingsDialog.
 */
package card_input.handlers;

import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearLocationPromptAction extends Lambda implements Function0 {
    public final TransactionCardInputFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final TransactionCardInputFragment cardInputFragment = fragment;
        TransactionCardInputViewModel transactionCardInputViewModel = cardInputFragment.viewModel;
        // The helper throws when the late-set view model is still null, so the throw null below it
        // is never reached.
        if (transactionCardInputViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        transactionCardInputViewModel.isPinEntryEnabled.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public ClearLocationPromptAction(TransactionCardInputFragment transactionCardInputFragment) {
        super(0);
        fragment = transactionCardInputFragment;
    }
}
