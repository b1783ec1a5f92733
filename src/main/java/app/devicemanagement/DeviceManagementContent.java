/*
 * Draws the scaffold top bar titled with the device management label string, and wires a
 * ReleaseReaderAction bound to the fragment as the bar's action.
 */
package app.devicemanagement;

import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.ui2.TopBarScaffoldKt;

import androidx.compose.ui.res.StringResources_androidKt;

public final class DeviceManagementContent extends Lambda implements Function2 {
    public final DeviceManagementFragment fragment;

    public DeviceManagementContent(DeviceManagementFragment deviceManagementFragment) {
        super(2);
        this.fragment = deviceManagementFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With mask 11 the flags equal 2 only when nothing is reported changed and bit 0 is clear.
        // While the composer is skipping, the previous bar is kept.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopBarScaffoldKt.topBarScaffold(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_device_management, composer, 0), new ReleaseReaderAction(this.fragment), null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }
}
