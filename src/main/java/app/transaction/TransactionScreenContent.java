/*
 * Compose content for the transaction activity. While the view model's viewStateFlow holds true,
 * it shows a firmware update screen; while it holds false, it emits nothing. The firmware view
 * model is taken from the current ViewModelStoreOwner, built with the hosting activity's factory.
 * A disabled BackHandler is registered, and the screen gets a ClearLoadingLambda bound to the
 * activity.
 */
package app.transaction;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.firmware.FirmwareUpdateScreens;
import app.firmware.FirmwareUpdateViewModel2;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.compose.BackHandlerKt;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class TransactionScreenContent extends Lambda implements Function2 {
    public final TransactionActivity activity;

    public TransactionScreenContent(TransactionActivity transactionActivity) {
        super(2);
        this.activity = transactionActivity;
    }

    @Override
    public Object invoke(Object obj, Object ob2) {
        invoke((Composer) obj, ((Number) ob2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Nothing changed and the composer may skip this group.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        TransactionActivity transactionActivity = this.activity;
        TransactionViewModel transactionViewModel = transactionActivity.viewModel;
        // Reading viewModel before the activity sets it throws
        // UninitializedPropertyAccessException; the throw null after it is never reached.
        if (transactionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The flow's current value is read during composition and cast to Boolean.
        if (((Boolean) transactionViewModel.viewStateFlow.getValue()).booleanValue()) {
            Object objM = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // When the context is not a BaseActivity, the factory is null and the lookup falls
            // back to the owner's default factory.
            BaseActivity baseActivity = objM instanceof BaseActivity ? (BaseActivity) objM : null;
            Factory factory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
            // The start and end calls wrap the view-model lookup in its own replaceable group in
            // the composition.
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner localOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (localOwner == null) {
                // With no ViewModelStoreOwner in scope, composition fails with
                // IllegalStateException.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            // Owners without a default factory contribute empty creation extras.
            CreationExtras creationExtras = localOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // With a null key, the view model is keyed by its class, so recompositions reuse the
            // same instance while the owner lives.
            ViewModel viewModel = ViewModelKt.viewModel(FirmwareUpdateViewModel2.class, localOwner, null, factory, creationExtras, composer, 0, 0);
            composer.endReplaceableGroup();
            FirmwareUpdateViewModel2 firmwareViewModel = (FirmwareUpdateViewModel2) viewModel;
            // Enabled is false, so this handler does not intercept back presses.
            BackHandlerKt.BackHandler(false, NoOpLambda.instance, composer, 48, 1);
            FirmwareUpdateScreens.FirmwareUpdateScreen(firmwareViewModel, true, new ClearLoadingLambda(transactionActivity), composer, 56, 0);
        }
    }
}
