/*
 * Zero-argument callback that writes false into isTerminalEnabled on the fragment's view model
 * each time it runs, then returns Unit.
 */
package card_input.handlers;

import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Dismiss button of the Bluetooth settings dialog: clears isTerminalEnabled, which closes it.
 */
public final class BluetoothSettingsDismiss extends Lambda implements Function0 {
    public final TransactionCardInputFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final TransactionCardInputFragment cardInputFragment = fragment;
        // viewModel is late-initialized and read on each call. When it is still unset, the Kotlin
        // helper throws UninitializedPropertyAccessException and the flag is left as it was; the
        // throw below it is never reached.
        TransactionCardInputViewModel transactionCardInputViewModel = cardInputFragment.viewModel;
        if (transactionCardInputViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        transactionCardInputViewModel.isTerminalEnabled.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public BluetoothSettingsDismiss(TransactionCardInputFragment transactionCardInputFragment) {
        super(0);
        fragment = transactionCardInputFragment;
    }
}
