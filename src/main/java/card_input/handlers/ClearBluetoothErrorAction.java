/*
 * A no-argument callback that sets hasReaderConnected to false on the fragment's view model.
 * PermissionStateContent shows appSettingsDialog only while that flag is true, so after this runs
 * that branch is no longer chosen.
 */
package card_input.handlers;

import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearBluetoothErrorAction extends Lambda implements Function0 {
    public final TransactionCardInputFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final TransactionCardInputFragment cardInputFragment = fragment;
        TransactionCardInputViewModel transactionCardInputViewModel = cardInputFragment.viewModel;
        // The view model is a late-set property. If it is still null the helper throws, so the
        // throw null after it never runs and no flag is written.
        if (transactionCardInputViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        transactionCardInputViewModel.hasReaderConnected.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public ClearBluetoothErrorAction(TransactionCardInputFragment transactionCardInputFragment) {
        super(0);
        fragment = transactionCardInputFragment;
    }
}
