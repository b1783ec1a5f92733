/*
 * Draws the content of the "CompactInvoiceSearch" route registered by InvoiceNavGraphBuilder. It
 * gets an InvoiceSearchViewModel from the current ViewModelStoreOwner, using the activity's
 * factory when the host context is a BaseActivity. It then draws InvoiceSearchScreen, with the
 * back and open-invoice callbacks bound to the same NavHostController.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.customersearch.InvoiceSearchScreenKt;
import app.customersearch.InvoiceSearchViewModel;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class CompactInvoiceSearchRoute extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    /**
     * Null when the LocalContext read in InvoiceFragment.InvoiceNavHost is not a BaseActivity;
     * then no view model factory is supplied.
     */
    public final BaseActivity $activity;
    public final NavHostController $navController;

    public CompactInvoiceSearchRoute(BaseActivity baseActivity, NavHostController navController) {
        super(3);
        this.$activity = baseActivity;
        this.$navController = navController;
    }

    @Override
    public final Unit invoke(NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        Factory viewModelFactory;
        changed.intValue();
        // The back stack entry must be non-null, even though only the state captured at
        // construction is used below.
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        BaseActivity baseActivity = this.$activity;
        if (baseActivity != null) {
            viewModelFactory = baseActivity.getViewModelFactory();
        } else {
            viewModelFactory = null;
        }
        // The replaceable group spans only the view model lookup and is closed before
        // InvoiceSearchScreen is drawn.
        composer.startReplaceableGroup(1729797275);
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        if (owner != null) {
            // Owners that are androidx.lifecycle.HasDefaultViewModelProviderFactory supply their own getDefaultViewModelCreationExtras() value. All others get
            // CreationExtras.Empty.INSTANCE.
            ViewModel viewModel = ViewModelKt.viewModel(InvoiceSearchViewModel.class, owner, null, viewModelFactory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : Empty.INSTANCE, composer, 0, 0);
            composer.endReplaceableGroup();
            // Back runs PopBackStackAction, and picking a result runs NavigateToInvoiceDetails,
            // which opens "CompactInvoiceDetails/" plus the chosen id.
            InvoiceSearchScreenKt.InvoiceSearchScreen((InvoiceSearchViewModel) viewModel, new PopBackStackAction(this.$navController), true, new NavigateToInvoiceDetails(this.$navController), composer, 392);
            return Unit.INSTANCE;
        }
        // Reached only when LocalViewModelStoreOwner provides no owner, so no search screen is
        // drawn for this entry.
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
    }
}
