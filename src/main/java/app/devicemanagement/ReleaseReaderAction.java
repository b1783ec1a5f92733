/*
 * Calls remove on the fragment's backCallback each time it is invoked. DeviceManagementContent
 * hands it to topBarScaffold as the bar's action.
 */
package app.devicemanagement;

import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ReleaseReaderAction extends Lambda implements Function0 {
    public final DeviceManagementFragment fragment;

    public ReleaseReaderAction(DeviceManagementFragment deviceManagementFragment) {
        super(0);
        this.fragment = deviceManagementFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.backCallback.remove();
        return Unit.INSTANCE;
    }
}
