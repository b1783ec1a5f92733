/*
 * Supplies the pager's page count as the number of tab titles in the fragment's view model, read
 * fresh on each call.
 */
package app.devicemanagement;

import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabCountProvider extends Lambda implements Function0 {
    public final DeviceManagementFragment fragment;

    public TabCountProvider(DeviceManagementFragment deviceManagementFragment) {
        super(0);
        this.fragment = deviceManagementFragment;
    }

    @Override
    public final Object invoke() {
        DeviceManagementViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // The same list drives the tabs in DeviceTabsContent, so two titles give two pages and
            // two tabs. An empty list gives zero pages.
            return Integer.valueOf(viewModel.tabTitles.size());
        }
        // An unset view model throws UninitializedPropertyAccessException instead of returning a
        // count.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
