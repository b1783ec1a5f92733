package app.settings;

import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearLocationPromptAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public ClearLocationPromptAction(SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // This runs before the viewModel check. With an unassigned viewModel, device management is
        // still requested, and then the intrinsic throws with the flag unchanged.
        SettingsFragment.showDeviceManagement(this.fragment);
        SettingsViewModel settingsViewModel = this.fragment.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        settingsViewModel.showLocationSettingsPrompt.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
