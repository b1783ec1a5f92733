/*
 * A no-argument callback for SettingsFragment that hides the location settings prompt by setting
 * showLocationSettingsPrompt on the view model to false, with no other effect.
 */
package app.settings;

import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearBluetoothPromptAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public ClearBluetoothPromptAction(SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        SettingsViewModel settingsViewModel = this.fragment.viewModel;
        // viewModel is read when the callback runs, not when it is built. If it was never
        // assigned, the Kotlin intrinsic throws and the prompt flag stays as it was.
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        settingsViewModel.showLocationSettingsPrompt.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
