/*
 * Sets hasReaderConnected to false on the fragment's view model, the same write
 * ClearBluetoothErrorAction makes. That flag is the first one PermissionStateContent checks, and
 * it shows appSettingsDialog while it is true.
 */
package card_input.handlers;

import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearBluetoothFlagAction extends Lambda implements Function0 {
    public final TransactionCardInputFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final TransactionCardInputFragment cardInputFragment = fragment;
        TransactionCardInputViewModel transactionCardInputViewModel = cardInputFragment.viewModel;
        // A view model that was never set makes the helper throw here, before any write; the throw
        // null that follows is never reached.
        if (transactionCardInputViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        transactionCardInputViewModel.hasReaderConnected.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public ClearBluetoothFlagAction(TransactionCardInputFragment transactionCardInputFragment) {
        super(0);
        fragment = transactionCardInputFragment;
    }
}
