/*
 * A Compose content callback that shows at most one permission prompt item, chosen from the view
 * model flags in priority order: app settings first, then location, then Bluetooth. It reads the
 * fragment's viewModel afresh at each check and wraps the chosen item in its own replaceable
 * group, so switching prompts replaces the composed item rather than reusing its state.
 */
package app.settings;

import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class SettingsStatusContent extends Lambda implements Function2 {
    public final SettingsFragment fragment;

    public SettingsStatusContent(SettingsFragment settingsFragment) {
        super(2);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The changed bitmask arrives boxed. With changed 0, 0 & 11 is 0, so the body always
        // recomposes. With changed 2 and a skipping composer, the body is skipped.
        int i = ((Number) changed).intValue();
        SettingsViewModel settingsViewModel;
        // Recompose unless nothing changed and the composer may skip this group
        if ((i & 11) != 2 || !composer.getSkipping()) {
            settingsViewModel = this.fragment.viewModel;
            if (settingsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Each flag is unboxed for the test, so a null value would throw. Every prompt flag
            // must hold a Boolean before composition.
            if ((Boolean) settingsViewModel.showAppSettingsPrompt.getValue()) {
                // Every branch, including the empty one, calls startReplaceableGroup() exactly once with its own
                // constant, matched by the single endReplaceableGroup() below. A new branch must keep that pairing.
                composer.startReplaceableGroup(-533728226);
                SettingsFragment.renderDeviceManagementItem(this.fragment, composer, 8);
            } else {
                SettingsViewModel settingsViewModel2 = this.fragment.viewModel;
                if (settingsViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // This is consulted only when the app settings prompt is off, so a pending app
                // prompt hides a location prompt.
                if ((Boolean) settingsViewModel2.showLocationSettingsPrompt.getValue()) {
                    composer.startReplaceableGroup(-533728114);
                    SettingsFragment.renderLocationPermissionItem(this.fragment, composer, 8);
                } else {
                    SettingsViewModel settingsViewModel3 = this.fragment.viewModel;
                    if (settingsViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // True here, with both higher flags false, shows the Bluetooth item. All three
                    // false leaves an empty group.
                    if ((Boolean) settingsViewModel3.showBluetoothSettingsPrompt.getValue()) {
                        composer.startReplaceableGroup(-533728001);
                        SettingsFragment.renderBluetoothPermissionItem(this.fragment, composer, 8);
                    } else {
                        composer.startReplaceableGroup(-533727934);
                    }
                }
            }
            composer.endReplaceableGroup();
            return Unit.INSTANCE;
        }
        // skipToGroupEnd keeps the previously composed content without reading any flag.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
