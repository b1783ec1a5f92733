/*
 * Leaves the provisioning flow by marking the view model as disconnected and then popping the nav
 * stack back to the newest DeviceManagementTabScreen entry, which stays on top.
 * ProvisioningScreenContent hands this action to the firmware update screen as its callback. The
 * flag is written before the stack is examined, so it is set even when nothing is popped.
 */
package app.devicemanagement;

import android.util.Log;

import kotlin.collections.ArrayDeque;

import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementViewModel;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

public final class PopBackStackAction extends Lambda implements Function0 {
    public final DeviceManagementFragment fragment;
    public final NavHostController navController;

    public PopBackStackAction(DeviceManagementFragment deviceManagementFragment, NavHostController navHostController) {
        super(0);
        this.fragment = deviceManagementFragment;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // An unset view model makes the call throw below, before the flag or the stack is touched.
        DeviceManagementViewModel viewModel = this.fragment.viewModel;
        NavDestination destination = null;
        if (viewModel != null) {
            viewModel.isConnected.setValue(Boolean.FALSE);
            // Pops back to the tab screen route, keeping it on the stack
            NavController controller = this.navController;
            // Reads a snapshot of the current back stack, with the oldest entry first.
            java.util.List<NavBackStackEntry> backQueue = controller.getCurrentBackStack().getValue();
            boolean popped = false;
            if (!backQueue.isEmpty()) {
                ArrayList popOperations = new ArrayList<>();
                // Iterates from the top of the stack downward, so the nearest entry wins when the
                // route appears more than once.
                ListIterator<NavBackStackEntry> iterator = backQueue.listIterator(backQueue.size());
                Object candidate;
                boolean hasRoute;
                do {
                    if (!iterator.hasPrevious()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.previous();
                    NavBackStackEntry entry = (NavBackStackEntry) candidate;
                    // Matching uses the destination's route and the entry's arguments. For a stack
                    // of graph, tab screen and provisioning, the provisioning entry fails, the tab
                    // entry matches and the loop stops.
                    hasRoute = entry.getDestination().hasRoute("DeviceManagementTabScreen", entry.getArguments());
                    if (!hasRoute) {
                        String navigatorName = entry.getDestination().getNavigatorName();
                        popOperations.add(controller.getNavigatorProvider().getNavigator(navigatorName));
                    }
                } while (!hasRoute);
                // candidate is null only when the iterator ran out without finding a match.
                NavBackStackEntry foundEntry = (NavBackStackEntry) candidate;
                if (foundEntry != null) {
                    destination = foundEntry.getDestination();
                }
                if (destination == null) {
                    Log.i("NavController",
                            "Ignoring popBackStack to route DeviceManagementTabScreen as it was not found on the current back stack");
                } else {
                    // inclusive is false, so the entries above the tab screen are removed and the
                    // tab screen stays. In the example above, only the provisioning entry is
                    // popped.
                    popped = controller.popBackStack(destination.getId(), false);
                }
            }
            // Destination listeners are notified by popBackStack only when a pop happened. With an
            // empty stack or a missing route they are not called.
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
