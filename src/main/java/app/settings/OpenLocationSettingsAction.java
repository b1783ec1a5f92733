package app.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenLocationSettingsAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public OpenLocationSettingsAction(SettingsFragment settingsFragment) {
        super(0);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        SettingsViewModel settingsViewModel = this.fragment.viewModel;
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // This is set before requireContext() and the launch, so the prompt is dismissed even if
        // the launch then fails.
        settingsViewModel.showLocationSettingsPrompt.setValue(Boolean.FALSE);
        Context context = this.fragment.requireContext();
        try {
            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            // NEW_TASK lets startActivity succeed from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable unused) {
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.error_could_not_find_device_location_settings), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
