package app.settings;

import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsSectionContentThree extends Lambda implements Function2 {
    public final SettingsFragment fragment;
    public final int changedFlags;

    public SettingsSectionContentThree(SettingsFragment settingsFragment, int i) {
        super(2);
        this.fragment = settingsFragment;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 1 is ORed into the flags stored at construction to force the call, and
        // updateChangedFlags adjusts them. The changed value passed to invoke is ignored.
        SettingsFragment.renderLocationPermissionItem(this.fragment, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
