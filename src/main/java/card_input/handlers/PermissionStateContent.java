/*
 * Composable content that shows at most one settings prompt, checking three view model flags in a
 * fixed order. If hasReaderConnected is true it shows appSettingsDialog; otherwise
 * isTerminalEnabled shows locationSettingsDialog; otherwise isPinEntryEnabled shows
 * bluetoothSettingsDialog. With all three false, nothing is shown. The Clear and Open actions each
 * set one of these flags to false, so a later pass moves on to the next flag that is still true.
 */
package card_input.handlers;

import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class PermissionStateContent extends Lambda implements Function2 {
    public final TransactionCardInputFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only a masked value of 2 (2 & 11 = 2) together with composer.getSkipping() skips the prompts;
        // every other value reaches them.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final TransactionCardInputFragment cardInputFragment = fragment;
            TransactionCardInputViewModel transactionCardInputViewModel = cardInputFragment.viewModel;
            if (transactionCardInputViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The order matters. With hasReaderConnected and isTerminalEnabled both true, only
            // appSettingsDialog is shown, and locationSettingsDialog appears only once
            // hasReaderConnected becomes false.
            if (((Boolean) transactionCardInputViewModel.hasReaderConnected.getValue()).booleanValue()) {
                // Each branch opens its group with a different key, so each prompt is composed in
                // a group of its own.
                composer.startReplaceableGroup(-1865655747);
                TransactionCardInputFragment.appSettingsDialog(cardInputFragment, composer, 8);
            } else {
                // The view model is read again for each flag, and each read repeats the null
                // check, so a missing view model throws in whichever branch is reached.
                TransactionCardInputViewModel transactionCardInputViewModel2 = cardInputFragment.viewModel;
                if (transactionCardInputViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (((Boolean) transactionCardInputViewModel2.isTerminalEnabled.getValue()).booleanValue()) {
                    composer.startReplaceableGroup(-1865655635);
                    TransactionCardInputFragment.locationSettingsDialog(cardInputFragment, composer, 8);
                } else {
                    TransactionCardInputViewModel transactionCardInputViewModel3 = cardInputFragment.viewModel;
                    if (transactionCardInputViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // This flag is checked only when the two before it are false. For example,
                    // hasReaderConnected false, isTerminalEnabled false and isPinEntryEnabled true
                    // gives bluetoothSettingsDialog.
                    if (((Boolean) transactionCardInputViewModel3.isPinEntryEnabled.getValue()).booleanValue()) {
                        composer.startReplaceableGroup(-1865655522);
                        TransactionCardInputFragment.bluetoothSettingsDialog(cardInputFragment, composer, 8);
                    } else {
                        // Every branch, this empty one included, calls composer.startReplaceableGroup exactly once, so
                        // each path matches the single composer.endReplaceableGroup() below. A new branch must keep
                        // that.
                        composer.startReplaceableGroup(-1865655455);
                    }
                }
            }
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }

    public PermissionStateContent(TransactionCardInputFragment transactionCardInputFragment) {
        super(2);
        fragment = transactionCardInputFragment;
    }
}
