package app.settings;

import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsSectionContentTwo extends Lambda implements Function2 {
    public final SettingsFragment fragment;
    public final int changedFlags;

    public SettingsSectionContentTwo(SettingsFragment settingsFragment, int i) {
        super(2);
        this.fragment = settingsFragment;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the stored changedFlags matter here: ORing in 1 forces the re-run before
        // updateChangedFlags adjusts them. The changed parameter of invoke goes unused.
        SettingsFragment.renderBluetoothPermissionItem(this.fragment, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
