/*
 * Builds the compact customer-list destination. It finds the back stack entry registered under the
 * route CompactCustomerListScreen and gets a CustomerListViewModel scoped to that entry. It then
 * renders CustomerListScreen with fixed singleton callbacks. The route lookup is remembered
 * against the incoming NavBackStackEntry, so it runs again only when that entry changes.
 */
package app.ui.customers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.navigation.NavHostController;

public final class CompactCustomerListScreen extends Lambda implements Function3 {
    public final BaseActivity activity;
    public final NavHostController navController;

    @Override
    public final Object invoke(Object entry, Object composerArg, Object changedArg) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // A null entry fails here, before any group is opened, so no group is left unbalanced.
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(navBackStackEntry);
        Object rememberedValue = composer.rememberedValue();
        // Recomputes on first composition, when the remembered slot is still empty, or when the
        // incoming entry differs. getBackStackEntry throws IllegalArgumentException if that route
        // is not on the back stack.
        if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = navController.getBackStackEntry("CompactCustomerListScreen");
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        NavBackStackEntry backStackEntry = (NavBackStackEntry) rememberedValue;
        BaseActivity activity = this.activity;
        // Without an activity the factory is null, and the viewModel call picks its own.
        ViewModelProvider.Factory viewModelFactory = activity != null ? activity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        // Uses the entry's default creation extras when it offers them, and empty extras
        // otherwise.
        CreationExtras creationExtras = backStackEntry instanceof HasDefaultViewModelProviderFactory
                ? backStackEntry.getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        // Because it is keyed by the entry found by route, the same view model comes back on each
        // recomposition while that entry stays on the back stack.
        ViewModel viewModel = ViewModelKt.viewModel(CustomerListViewModel.class, backStackEntry, null, viewModelFactory,
                creationExtras, composer, 0, 0);
        composer.endReplaceableGroup();
        CustomerListViewModel listViewModel = (CustomerListViewModel) viewModel;
        // The create, detail and search callbacks only print to standard output; the view model
        // supplies the connection state and the paging data.
        CustomerListScreenKt.CustomerListScreen(AddCustomerClickLambda.INSTANCE, NavigateToCustomerDetail.INSTANCE,
                listViewModel, NavigateToCustomerSearch.INSTANCE, composer, 3638);
        return Unit.INSTANCE;
    }

    public CompactCustomerListScreen(BaseActivity activity, NavHostController navController) {
        super(3);
        this.activity = activity;
        this.navController = navController;
    }
}
