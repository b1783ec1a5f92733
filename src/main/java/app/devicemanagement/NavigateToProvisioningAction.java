/*
 * Navigates the captured controller to the ProvisioningScreen route when invoked. The route must
 * be registered in the graph, as DeviceManagementNavGraph does, or navigate fails with
 * IllegalArgumentException.
 */
package app.devicemanagement;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class NavigateToProvisioningAction extends Lambda implements Function0 {
    public final NavHostController $navController;

    public NavigateToProvisioningAction(NavHostController navHostController) {
        super(0);
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        this.$navController.navigate("ProvisioningScreen");
        return Unit.INSTANCE;
    }
}
