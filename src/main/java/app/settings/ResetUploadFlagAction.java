/*
 * No-argument action that sets showAppSettingsPrompt to false on the fragment's view model.
 */
package app.settings;

import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetUploadFlagAction extends Lambda implements Function0 {
	public final SettingsFragment fragment;

	@Override
	public final Object invoke() {
        SettingsViewModel viewModel = this.fragment.viewModel;
        // viewModel is a lateinit-style field. If this runs before the field is assigned,
        // UninitializedPropertyAccessException is thrown, naming "viewModel".
        if (viewModel != null) {
            viewModel.showAppSettingsPrompt.setValue(false);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        // The call above always throws; this line only satisfies Java's requirement that the
        // method end in a return or a throw.
        throw null;
	}

	public ResetUploadFlagAction(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
