/*
 * Refreshes Bluetooth state through BluetoothUtils using the fragment's context. It then sets
 * hasReaderConnected to false on the view model, the flag PermissionStateContent checks first when
 * choosing appSettingsDialog.
 */
package card_input.handlers;

import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;

import kotlin.Unit;
import app.util2.BluetoothUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshBluetoothAction extends Lambda implements Function0 {
    public final TransactionCardInputFragment fragment;

    @Override // ll.Function0
    public final Object invoke() {
        final TransactionCardInputFragment cardInputFragment = fragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // action fails before the flag is changed.
        BluetoothUtils.refreshState(cardInputFragment.requireContext());
        TransactionCardInputViewModel transactionCardInputViewModel = cardInputFragment.viewModel;
        // A late-set view model that is still null makes the helper throw after the refresh has
        // already run.
        if (transactionCardInputViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        transactionCardInputViewModel.hasReaderConnected.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public RefreshBluetoothAction(TransactionCardInputFragment transactionCardInputFragment) {
        super(0);
        fragment = transactionCardInputFragment;
    }
}
