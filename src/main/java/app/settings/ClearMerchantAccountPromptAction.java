package app.settings;

import kotlin.Unit;
import app.util2.PermissionHelper;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearMerchantAccountPromptAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public ClearMerchantAccountPromptAction(SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // requireContext() throws if the fragment is not attached to a context. In that case
        // neither the settings screen nor the prompt flag is touched.
        PermissionHelper.openAppSettings(this.fragment.requireContext());
        SettingsViewModel settingsViewModel = this.fragment.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // This is reached only after openAppSettings returns without throwing.
        settingsViewModel.showAppSettingsPrompt.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
