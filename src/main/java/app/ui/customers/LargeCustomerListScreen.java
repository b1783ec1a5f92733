/*
 * Builds the wide customer-list destination. It finds the back stack entry registered under the
 * route LargeCustomerListScreen and gets a CustomerListViewModel scoped to that entry. It then
 * renders CustomerListScreenWide with the stored pane weight and two callbacks that only print.
 * The route lookup is remembered and runs again only when the incoming entry changes.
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

public final class LargeCustomerListScreen extends Lambda implements Function3 {
    public final BaseActivity activity;
    public final float weight;
    public final NavHostController navController;

    @Override
    public final Object invoke(Object entry, Object composerArg, Object changedArg) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // A null entry fails here, before any group is opened.
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(navBackStackEntry);
        Object rememberedValue = composer.rememberedValue();
        // Recomputes on first composition, when the slot is empty, or when the incoming entry is
        // new. getBackStackEntry throws IllegalArgumentException if the route is not on the back
        // stack.
        if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = navController.getBackStackEntry("LargeCustomerListScreen");
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        NavBackStackEntry backStackEntry = (NavBackStackEntry) rememberedValue;
        BaseActivity activity = this.activity;
        // Without an activity the factory is null, and the viewModel call picks its own.
        ViewModelProvider.Factory viewModelFactory = activity != null ? activity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        CreationExtras creationExtras = backStackEntry instanceof HasDefaultViewModelProviderFactory
                ? backStackEntry.getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        // Because it is keyed by the route's entry, the same view model comes back on every
        // recomposition while that entry stays on the back stack.
        ViewModel viewModel = ViewModelKt.viewModel(CustomerListViewModel.class, backStackEntry, null, viewModelFactory,
                creationExtras, composer, 0, 0);
        composer.endReplaceableGroup();
        CustomerListViewModel listViewModel = (CustomerListViewModel) viewModel;
        // weight is passed on unchanged: CustomerListScreenWide gives the list this share and the
        // empty column 1 - weight.
        CustomerListScreenKt.CustomerListScreenWide(weight, listViewModel, NavigateToCreateCustomer.INSTANCE,
                NavigateToCustomerSearchLarge.INSTANCE, composer, 3520);
        return Unit.INSTANCE;
    }

    /**
     * The constructor's parameter order differs from the field order: callers pass the weight
     * first, then the controller, then the activity.
     */
    public LargeCustomerListScreen(float weight, NavHostController navController, BaseActivity activity) {
        super(3);
        this.activity = activity;
        this.weight = weight;
        this.navController = navController;
    }
}
