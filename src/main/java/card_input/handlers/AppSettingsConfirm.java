/*
 * A zero-argument Kotlin lambda object that keeps the card input fragment. When invoke runs it
 * reads the fragment's view model, sets the flag that closes the dialog, and then starts the
 * system settings activity for this app's package. It returns Unit.
 */
package card_input.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm button of the app settings dialog: clears hasReaderConnected, then opens the system app settings screen.
 */
public final class AppSettingsConfirm extends Lambda implements Function0 {
    public final TransactionCardInputFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final TransactionCardInputFragment cardInputFragment = fragment;
        TransactionCardInputViewModel transactionCardInputViewModel = cardInputFragment.viewModel;
        // A null viewModel means the property was never set.
        // throwUninitializedPropertyAccessException always throws, so the throw null below is
        // never reached.
        if (transactionCardInputViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The flag is cleared before startActivity, so it is already false if that call throws.
        transactionCardInputViewModel.hasReaderConnected.setValue(Boolean.FALSE);
        Context requireContext = cardInputFragment.requireContext();
        // The action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the
        // package: URI picks this app's own page.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", requireContext.getPackageName(), null));
        // setFlags replaces any flags already on the intent, whereas addFlags would keep them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        requireContext.startActivity(intent);
        return Unit.INSTANCE;
    }

    public AppSettingsConfirm(TransactionCardInputFragment transactionCardInputFragment) {
        // 0 is the arity the Lambda base class records, matching Function0.
        super(0);
        fragment = transactionCardInputFragment;
    }
}
