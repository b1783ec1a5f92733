/*
 * Re-runs DeviceManagementFragment.TabScreen with the stored fragment and nav controller. It takes
 * the composer and an int that it ignores.
 */
package app.devicemanagement;

import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

public final class DeviceManagementPreviewContent extends Lambda implements Function2 {
    public final DeviceManagementFragment fragment;
    public final NavHostController navController;
    public final int $$changed;

    public DeviceManagementPreviewContent(DeviceManagementFragment deviceManagementFragment, NavHostController navHostController, int i) {
        super(2);
        this.fragment = deviceManagementFragment;
        this.navController = navHostController;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is set before updateChangedFlags so TabScreen runs instead of skipping. The other
        // bits come from the $$changed value given at construction.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DeviceManagementFragment.TabScreen(this.fragment, this.navController, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
