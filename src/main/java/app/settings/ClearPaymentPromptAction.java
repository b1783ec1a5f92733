package app.settings;

import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearPaymentPromptAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public ClearPaymentPromptAction(SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        SettingsViewModel settingsViewModel = this.fragment.viewModel;
        // The view model is looked up on each call. If viewModel is unassigned, the Kotlin
        // intrinsic throws before any flag changes.
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        settingsViewModel.showBluetoothSettingsPrompt.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
