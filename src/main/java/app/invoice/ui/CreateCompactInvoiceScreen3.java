/*
 * Shows the invoice details screen for a navigation destination, with an InvoiceViewModel scoped
 * to the "CreateCompactInvoice" back stack entry rather than to the entry being shown. invoke
 * first looks up and remembers that parent entry, keyed on the current entry. It then gets the
 * view model from the parent entry's store using the activity's factory and passes it, with a
 * ClearInvoiceAction bound to the same NavHostController, to InvoiceScreens.showInvoiceDetails.
 * Destinations that resolve the same parent entry get the same view model instance, so invoice
 * state can outlive a single screen.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class CreateCompactInvoiceScreen3 extends Lambda implements Function3 {
    public final BaseActivity activity;
    public final NavHostController navController;

    public CreateCompactInvoiceScreen3(BaseActivity activity, NavHostController navController) {
        super(3);
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry it = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        // This group must close at the endReplaceableGroup below, or the Composer's slot table
        // gets out of step.
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(it);
        Object entry = composer.rememberedValue();
        NavHostController navController = this.navController;
        // The lookup reruns only when the current entry differs from the last composition, or on
        // first composition when nothing is remembered yet. getBackStackEntry throws if that route
        // is not on the back stack.
        if (changed || entry == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            entry = navController.getBackStackEntry("CreateCompactInvoice");
            composer.updateRememberedValue(entry);
        }
        composer.endReplaceableGroup();
        NavBackStackEntry it2 = (NavBackStackEntry) entry;
        BaseActivity activity = this.activity;
        // A null activity gives a null factory, which is passed on to viewModel unchanged.
        Factory viewModelFactory = activity != null ? activity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        // Extras come from it2 only when it is a HasDefaultViewModelProviderFactory. Any other it2 gets the fixed default
        // CreationExtras.Empty.INSTANCE.
        CreationExtras extras = it2 instanceof HasDefaultViewModelProviderFactory ? it2.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
        // Owning the view model through it2 ties its lifetime to the parent entry, not to the
        // entry being displayed.
        ViewModel viewModel = ViewModelKt.viewModel(InvoiceViewModel.class, it2, null, viewModelFactory, extras, composer, 0, 0);
        composer.endReplaceableGroup();
        InvoiceScreens.showInvoiceDetails((InvoiceViewModel) viewModel, new ClearInvoiceAction(navController), composer, 8);
        return Unit.INSTANCE;
    }
}
