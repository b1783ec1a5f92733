/*
 * Shows the receipt printing settings in a fragment. onCreateView fetches a SettingsViewModel,
 * registers backPressedCallback with the activity's back dispatcher, and returns a ComposeView
 * that renders ReceiptPrintingContent. The same callback serves system back presses and the
 * screen's top bar action; each run disables it, calls start() on the view model, and commits a
 * transaction removing this fragment from its parent manager. The settingsViewModel field is the
 * state that the callback and the composed content share.
 */
package app.settings.ui;

import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.viewmodel.OwnerType;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;

public final class SettingsFragment2 extends BaseFragment {
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            // Disabling first means later back presses skip this callback instead of removing the
            // fragment a second time.
            setEnabled(false);
            FragmentManager manager = SettingsFragment2.this.getParentFragmentManager();
            FragmentTransaction beginTransaction = manager.beginTransaction();
            // The removal goes straight to the parent fragment manager without addToBackStack, so
            // the transaction is not recorded for reversal.
            beginTransaction.remove(SettingsFragment2.this);
            SettingsViewModel settingsViewModel = SettingsFragment2.this.settingsViewModel;
            if (settingsViewModel != null) {
                // start() runs on the view model before commit() is called on the transaction.
                settingsViewModel.start();
                // commit() only schedules the removal; it runs later on the main thread, after
                // start() has already returned.
                beginTransaction.commit();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                // throw null raises NullPointerException if throwUninitializedPropertyAccessException returns, so a null view model never
                // reaches the transaction.
                throw null;
            }
        }
    };
    /**
     * Set in onCreateView. The back callback and the composed content both read it, and each
     * throws UninitializedPropertyAccessException if it is still null.
     */
    public SettingsViewModel settingsViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        settingsViewModel = getScopedViewModel(SettingsViewModel.class, OwnerType.ACTIVITY);
        ComposeView composeView = new ComposeView(requireContext());
        ComponentActivity activity = requireActivity();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Registered against the owner from getViewLifecycleOwner(), so the dispatcher removes the callback once that
        // owner is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(lifecycleOwner, backPressedCallback);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which is
        // the same owner the back callback is tied to.
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class Content extends Lambda implements Function2 {
            public Content() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                // When the change bits show nothing changed and getSkipping() is true, skipToGroupEnd() skips this
                // content instead of recomposing it.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SettingsViewModel viewModel = SettingsFragment2.this.settingsViewModel;
                    if (viewModel != null) {
                        // The fragment's own backPressedCallback is passed in, so the top bar
                        // action and a system back press run the same handleOnBackPressed.
                        ReceiptPrintingScreenKt.ReceiptPrintingContent(viewModel, SettingsFragment2.this.backPressedCallback, composer, 72);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // setContent takes Content wrapped as a tracked composable lambda, and the ComposeView
        // becomes the fragment's whole view.
        composeView.setContent((Function2) new ComposableLambdaImpl(-1583512365, true, new Content()));
        return composeView;
    }
}
