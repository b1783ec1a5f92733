/*
 * Function reference bound to a SettingsViewModel. It records whether an integrated card reader is
 * available and then has the view model recompute its capabilities.
 */
package app.settings;

import com.valvonix.swipesimple.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntegratedCardReaderSetter extends FunctionReferenceImpl implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		boolean isAvailable = ((Boolean) obj).booleanValue();
		SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
		// The field is written first, so updateCapabilities runs after it already holds the new
		// value.
		viewModel.hasIntegratedCardReader = isAvailable;
		viewModel.updateCapabilities();
		return Unit.INSTANCE;
	}

    public IntegratedCardReaderSetter(SettingsViewModel viewModel) {
        // The name and signature strings describe the referenced method for Kotlin reflection,
        // equality and toString; invoke does not use them.
        super(1, viewModel, SettingsViewModel.class, "setIntegratedCardReaderAvailable", "setIntegratedCardReaderAvailable(Z)V", 0);
    }
}
