/*
 * Clears showAppSettingsPrompt on the fragment's view model and then opens device management
 * through the fragment.
 */
package app.settings;

import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetUploadFlagAndRefreshAction extends Lambda implements Function0 {
	public final SettingsFragment fragment;

	@Override
	public final Object invoke() {
		SettingsFragment settingsFragment = this.fragment;
		SettingsViewModel viewModel = settingsFragment.viewModel;
		if (viewModel != null) {
			// The flag is cleared before navigation starts. If viewModel is unassigned, neither
			// step runs and the call throws below.
			viewModel.showAppSettingsPrompt.setValue(false);
			SettingsFragment.showDeviceManagement(settingsFragment);
			return Unit.INSTANCE;
		}
		Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		// Never reached at run time, because the call above always throws; it only ends the method
		// for Java.
		throw null;
	}

    public ResetUploadFlagAndRefreshAction(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
