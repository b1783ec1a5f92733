/*
 * Re-runs DeviceManagementFragment.ScaffoldContent with the fragment and onBack it was built with.
 * It takes the composer and an int that it ignores.
 */
package app.devicemanagement;

import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class DeviceManagementBodyRecomposer extends Lambda implements Function2 {
    public final DeviceManagementFragment fragment;
    public final Function0<Unit> onBack;
    public final int updateChangedFlags;

    public DeviceManagementBodyRecomposer(DeviceManagementFragment deviceManagementFragment, Function0<Unit> function0, int i) {
        super(2);
        this.fragment = deviceManagementFragment;
        this.onBack = function0;
        this.updateChangedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing in 1 sets bit 0 so ScaffoldContent runs rather than skips. updateChangedFlags
        // then prepares the stored flags for a fresh call.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1);
        DeviceManagementFragment.ScaffoldContent(this.fragment, this.onBack, (Composer) obj, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
