/*
 * Registers two routes on the NavHost builder: DeviceManagementTabScreen, drawn by
 * DeviceManagementRouteContent, and ProvisioningScreen, drawn by ProvisioningScreenContent.
 * NavigateToProvisioningAction navigates to these same route strings and PopBackStackAction pops
 * back to them, so renaming one here means changing it there too. Both routes share the fragment
 * and the nav controller, and the provisioning route also gets the activity.
 */
package app.devicemanagement;

import kotlin.jvm.functions.Function3;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.compose.NavigationComposable;

public final class DeviceManagementNavGraph extends Lambda implements Function1 {
    public final DeviceManagementFragment fragment;
    public final NavHostController $navController;
    public final BaseActivity $activity;

    /**
     * Parameters come in controller, activity, fragment order rather than the field order,
     * matching ProvisioningScreenContent's constructor.
     */
    public DeviceManagementNavGraph(NavHostController navHostController, BaseActivity baseActivity, DeviceManagementFragment deviceManagementFragment) {
        super(1);
        this.fragment = deviceManagementFragment;
        this.$navController = navHostController;
        this.$activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        // The builder is the NavHost receiver, and a null one fails here before any route is
        // added.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        DeviceManagementFragment deviceManagementFragment = this.fragment;
        NavHostController navHostController = this.$navController;
        // Each route's content is wrapped as a tracked composable lambda so the nav host can call
        // it with the back stack entry.
        ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(1586985946, true, new DeviceManagementRouteContent(deviceManagementFragment, navHostController));
        NavigationComposable.composable(navGraphBuilder, "DeviceManagementTabScreen", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) composableLambda);
        ComposableLambdaImpl composableLambda2 = new ComposableLambdaImpl(-1517719293, true, new ProvisioningScreenContent(navHostController, this.$activity, deviceManagementFragment));
        NavigationComposable.composable(navGraphBuilder, "ProvisioningScreen", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) composableLambda2);
        return Unit.INSTANCE;
    }
}
