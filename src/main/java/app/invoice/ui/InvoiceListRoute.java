/*
 * Composable content for a navigation destination that renders the two-pane invoice screen. It
 * resolves the back stack entry of the "LargeInvoicesList" route and asks that entry for an
 * InvoiceListViewModel and an InvoiceDetailsViewModel. Both go to
 * InvoiceScreens3.InvoiceDetailsScreen, together with actions that navigate through the held
 * NavHostController to invoice creation and to search.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class InvoiceListRoute extends Lambda implements Function3 {
    public final BaseActivity activity;
    public final float listPaneWeight;
    public final NavHostController navigation;

    public InvoiceListRoute(float listPaneWeight, NavHostController navigation, BaseActivity activity) {
        super(3);
        this.activity = activity;
        this.listPaneWeight = listPaneWeight;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(backStackEntry);
        Object listEntry = composer.rememberedValue();
        // The lookup is remembered per backStackEntry: it runs on the first composition and again
        // only when a different entry is passed in. getBackStackEntry throws if that route is not
        // on the back stack.
        if (changed || listEntry == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Both view models are scoped to the list route's back stack entry.
            listEntry = this.navigation.getBackStackEntry("LargeInvoicesList");
            composer.updateRememberedValue(listEntry);
        }
        composer.endReplaceableGroup();
        NavBackStackEntry parentEntry = (NavBackStackEntry) listEntry;
        BaseActivity activity = this.activity;
        // With no activity the factory is null, so the view model falls back to the owner's
        // default factory.
        Factory factory = activity != null ? activity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        // Default creation extras come from the entry when it provides them; otherwise Empty is
        // used. Asking the same entry again for the same class with no key returns the instance
        // already stored there.
        ViewModel listModel = ViewModelKt.viewModel(InvoiceListViewModel.class, parentEntry, null, factory, parentEntry instanceof HasDefaultViewModelProviderFactory ? parentEntry.getDefaultViewModelCreationExtras() : Empty.INSTANCE, composer, 0, 0);
        composer.endReplaceableGroup();
        InvoiceListViewModel listViewModel = (InvoiceListViewModel) listModel;
        Factory factory2 = activity != null ? activity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        ViewModel detailsModel = ViewModelKt.viewModel(app.invoice.detail.InvoiceDetailsViewModel.class, parentEntry, null, factory2, parentEntry instanceof HasDefaultViewModelProviderFactory ? parentEntry.getDefaultViewModelCreationExtras() : Empty.INSTANCE, composer, 0, 0);
        composer.endReplaceableGroup();
        InvoiceScreens3.InvoiceDetailsScreen(this.listPaneWeight, listViewModel, (app.invoice.detail.InvoiceDetailsViewModel) detailsModel, new NavigateCreateLargeInvoiceAction(this.navigation), new NavigateLargeInvoiceSearchAction(this.navigation), composer, 576);
        return Unit.INSTANCE;
    }
}
