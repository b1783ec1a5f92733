package app.settings;

import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearSalesTaxPromptAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public ClearSalesTaxPromptAction(SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // This is called ahead of the viewModel check. An unassigned viewModel still lets this
        // run, then the intrinsic throws and the Bluetooth flag keeps its old value.
        SettingsFragment.showDeviceManagement(this.fragment);
        SettingsViewModel settingsViewModel = this.fragment.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        settingsViewModel.showBluetoothSettingsPrompt.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
