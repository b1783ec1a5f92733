/*
 * Fills the DeviceManagementTabScreen route by calling ScaffoldContent with an action that
 * navigates to ProvisioningScreen.
 */
package app.devicemanagement;

import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

public final class DeviceManagementRouteContent extends Lambda implements Function3 {
    public final DeviceManagementFragment fragment;
    public final NavHostController $navController;

    public DeviceManagementRouteContent(DeviceManagementFragment deviceManagementFragment, NavHostController navHostController) {
        super(3);
        this.fragment = deviceManagementFragment;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // The back stack entry is only checked for null, and nothing is read from it.
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // A new NavigateToProvisioningAction is built on every call and captures the controller.
        // It fills ScaffoldContent's action parameter, the same one DeviceManagementBodyRecomposer
        // passes as onBack.
        DeviceManagementFragment.ScaffoldContent(this.fragment, new NavigateToProvisioningAction(this.$navController), composer, 64);
        return Unit.INSTANCE;
    }
}
