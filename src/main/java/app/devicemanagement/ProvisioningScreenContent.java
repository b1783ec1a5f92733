/*
 * Fills the ProvisioningScreen route by obtaining a FirmwareUpdateViewModel2 from the current view
 * model store owner, installing a disabled back handler and showing the firmware update screen.
 * The screen's callback is a PopBackStackAction, so when it is invoked it clears the connected
 * flag and returns to the tab screen route. The activity supplies the view model factory when
 * there is one.
 */
package app.devicemanagement;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.activity.compose.BackHandlerKt;

import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.firmware.FirmwareUpdateScreens;
import app.firmware.FirmwareUpdateViewModel2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class ProvisioningScreenContent extends Lambda implements Function3 {
    public final BaseActivity $activity;
    public final DeviceManagementFragment fragment;
    public final NavHostController $navController;

    public ProvisioningScreenContent(NavHostController navHostController, BaseActivity baseActivity, DeviceManagementFragment deviceManagementFragment) {
        super(3);
        this.$activity = baseActivity;
        this.fragment = deviceManagementFragment;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        BaseActivity baseActivity = this.$activity;
        // With no activity the factory is null, and the viewModel call falls back to the owner's
        // default factory.
        ViewModelProvider.Factory viewModelFactory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        // Inside a NavHost destination the owner in scope is the back stack entry, so the view
        // model is kept while this route stays on the stack.
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        if (current != null) {
            // Owners that provide default creation extras supply them here, and other owners get
            // empty extras.
            CreationExtras creationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel = ViewModelKt.viewModel(FirmwareUpdateViewModel2.class, current, null, viewModelFactory, creationExtras, composer, 36936, 0);
            // The group is closed before the screen is emitted. On the null-owner path it stays
            // open because the call throws.
            composer.endReplaceableGroup();
            FirmwareUpdateViewModel2 firmwareUpdateViewModel2 = (FirmwareUpdateViewModel2) viewModel;
            // enabled is false, so this handler does not take back presses and never runs
            // NoOpAction.
            BackHandlerKt.BackHandler(false, NoOpAction.INSTANCE, composer, 48, 1);
            FirmwareUpdateScreens.FirmwareUpdateScreen(firmwareUpdateViewModel2, false, new PopBackStackAction(this.fragment, this.$navController), composer, 8, 2);
            return Unit.INSTANCE;
        }
        // A missing owner stops composition with IllegalStateException.
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
    }
}
