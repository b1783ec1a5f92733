/*
 * Closes the location prompt and opens the system location settings screen. It first sets
 * isTerminalEnabled to false, the flag PermissionStateContent checks before showing
 * locationSettingsDialog, and then starts the settings activity. If the start fails, a short toast
 * says the settings could not be found.
 */
package card_input.handlers;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenLocationSettingsAction extends Lambda implements Function0 {
    public final TransactionCardInputFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final TransactionCardInputFragment cardInputFragment = fragment;
        TransactionCardInputViewModel transactionCardInputViewModel = cardInputFragment.viewModel;
        if (transactionCardInputViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Clearing the flag before the launch dismisses the prompt even when the settings screen
        // cannot be opened.
        transactionCardInputViewModel.isTerminalEnabled.setValue(Boolean.FALSE);
        Context requireContext = cardInputFragment.requireContext();
        try {
            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requireContext.startActivity(intent);
        } catch (Throwable unused) {
            Context applicationContext = requireContext.getApplicationContext();
            Toast.makeText(applicationContext, requireContext.getString(R.string.error_could_not_find_device_location_settings), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    public OpenLocationSettingsAction(TransactionCardInputFragment transactionCardInputFragment) {
        super(0);
        fragment = transactionCardInputFragment;
    }
}
