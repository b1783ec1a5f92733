/*
 * Builds the invoice list screen for a navigation destination. It looks up the CompactInvoicesList
 * back-stack entry and remembers it per current entry. It then obtains an InvoiceListViewModel
 * scoped to that entry, using the activity's factory when an activity is given. Finally it passes
 * that view model and three navigation actions to InvoiceScreens3.InvoiceListScreen. Because the
 * owner is the CompactInvoicesList entry rather than the current one, every request made from the
 * same entry gets the same InvoiceListViewModel.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class InvoicesListContent extends Lambda implements Function3 {
    public final BaseActivity $activity;
    public final NavHostController $navigator;

    public InvoicesListContent(final BaseActivity activity, final NavHostController navigator) {
        super(3);
        this.$activity = activity;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerObject, final Object flags) {
        final NavBackStackEntry navBackStackEntry = (NavBackStackEntry) receiver;
        final Composer composer = (Composer) composerObject;
        ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // The list view model is scoped to the "CompactInvoicesList" back stack entry.
        composer.startReplaceableGroup(1157296644);
        // The lookup result is stored with composer.updateRememberedValue and reused until composer.changed reports a change
        // for the current entry or the slot holds androidx.compose.runtime.Composer.Companion.getEmpty().
        final boolean changed = composer.changed(navBackStackEntry);
        Object o = composer.rememberedValue();
        if (changed || o == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // NavController.getBackStackEntry throws IllegalArgumentException when no entry with
            // this route is on the back stack. This content must therefore be composed only while
            // CompactInvoicesList is on the stack.
            o = this.$navigator.getBackStackEntry("CompactInvoicesList");
            composer.updateRememberedValue(o);
        }
        composer.endReplaceableGroup();
        final NavBackStackEntry backStackEntry = (NavBackStackEntry) o;
        Factory viewModelFactory;
        // With a null activity the factory is null, and viewModel falls back to the owner's
        // default factory.
        if (this.$activity != null) {
            viewModelFactory = this.$activity.getViewModelFactory();
        } else {
            viewModelFactory = null;
        }
        // The group brackets the view-model lookup so it keeps a stable position in the
        // composition.
        composer.startReplaceableGroup(1729797275);
        CreationExtras creationExtras;
        // Only entries that are androidx.lifecycle.HasDefaultViewModelProviderFactory supply their own extras; any other type
        // gets the shared default CreationExtras.Empty.INSTANCE.
        if (backStackEntry instanceof HasDefaultViewModelProviderFactory) {
            creationExtras = backStackEntry.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = Empty.INSTANCE;
        }
        // A null key makes viewModel use the default key for the class, so repeated lookups
        // against the same owner return the stored instance instead of creating a new one.
        o = ViewModelKt.viewModel(InvoiceListViewModel.class, backStackEntry, null, viewModelFactory, creationExtras, composer, 0, 0);
        composer.endReplaceableGroup();
        final InvoiceListViewModel invoiceListViewModel = (InvoiceListViewModel) o;
        // The three navigation actions are new objects on every composition. SelectInvoiceAndOpen
        // receives both the view model and the navigator, while the other two receive only the
        // navigator.
        InvoiceScreens3.InvoiceListScreen(
                new NavigateToCreateCompactInvoice(this.$navigator),
                new SelectInvoiceAndOpen(invoiceListViewModel, this.$navigator),
                invoiceListViewModel,
                new NavigateToCompactInvoiceSearch(this.$navigator),
                composer,
                512
        );
        return Unit.INSTANCE;
    }
}
