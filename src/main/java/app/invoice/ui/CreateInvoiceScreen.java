/*
 * Navigation destination content that assembles the invoice creation form for a back stack entry.
 * The item search and customer search view models come from the composition's
 * LocalViewModelStoreOwner. The invoice view model is scoped to the entry registered under the
 * "CreateCompactInvoice" route, so its state lasts as long as that entry stays on the back stack
 * rather than as long as this screen. All three are built with the activity's view model factory.
 * They are then handed to InvoiceFormScreen.CreateInvoiceScreen, together with navigation
 * callbacks that all wrap the same $navigator.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.customersearch.CustomerSearchViewModel;
import app.customersearch.ItemSearchViewModel;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;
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
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class CreateInvoiceScreen extends Lambda implements Function3 {
    public final BaseActivity $activity;
    public final NavHostController $navigator;

    public CreateInvoiceScreen(BaseActivity $receiver, NavHostController $navigator) {
        super(3);
        this.$activity = $receiver;
        this.$navigator = $navigator;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        NavBackStackEntry entry = (NavBackStackEntry) o;
        Composer $composer = (Composer) o1;
        ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(entry, "it");
        BaseActivity baseActivity = this.$activity;
        // A null $activity yields a null factory, and viewModel then falls back to the owner's own
        // default factory where it has one.
        Factory factory$iv = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        $composer.startReplaceableGroup(1729797275);
        ViewModelStoreOwner owner$iv = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 0);
        // The screen cannot work without a store owner in composition, so it fails at once instead
        // of creating view models that nothing would own.
        if (owner$iv == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    .toString());
        }
        // Owners that provide default creation extras pass them through, and any other owner gets
        // Empty extras.
        CreationExtras extras$iv = owner$iv instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner$iv).getDefaultViewModelCreationExtras() : Empty.INSTANCE;
        ViewModel viewModel$iv = ViewModelKt.viewModel(ItemSearchViewModel.class, owner$iv, null, factory$iv, extras$iv, $composer, 0, 0);
        $composer.endReplaceableGroup();
        ItemSearchViewModel summaryViewModel = (ItemSearchViewModel) viewModel$iv;
        // The customer search view model is resolved the same way, against the same owner, in its
        // own replaceable group.
        Factory factory$iv2 = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        $composer.startReplaceableGroup(1729797275);
        ViewModelStoreOwner owner$iv2 = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 0);
        if (owner$iv2 == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    .toString());
        }
        CreationExtras extras$iv2 = owner$iv2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner$iv2).getDefaultViewModelCreationExtras() : Empty.INSTANCE;
        ViewModel viewModel$iv2 = ViewModelKt.viewModel(CustomerSearchViewModel.class, owner$iv2, null, factory$iv2, extras$iv2, $composer, 0, 0);
        $composer.endReplaceableGroup();
        CustomerSearchViewModel customerSearchViewModel = (CustomerSearchViewModel) viewModel$iv2;
        $composer.startReplaceableGroup(1157296644);
        // The looked-up entry is remembered, and the lookup is repeated only when the incoming
        // entry changes, not on each recomposition. getBackStackEntry throws if no entry with that
        // route is on the back stack, so that route must be present whenever this content
        // composes.
        boolean invalid$iv = $composer.changed(entry);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            it$iv = this.$navigator.getBackStackEntry("CreateCompactInvoice");
            $composer.updateRememberedValue(it$iv);
        }
        $composer.endReplaceableGroup();
        NavBackStackEntry it = (NavBackStackEntry) it$iv;
        Factory factory$iv3 = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        $composer.startReplaceableGroup(1729797275);
        // A NavBackStackEntry implements HasDefaultViewModelProviderFactory, so its own default
        // extras are used here.
        CreationExtras extras$iv3 = it instanceof HasDefaultViewModelProviderFactory ? it.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
        ViewModel viewModel$iv3 = ViewModelKt.viewModel(InvoiceViewModel.class, it, null, factory$iv3, extras$iv3, $composer, 0, 0);
        $composer.endReplaceableGroup();
        InvoiceViewModel viewModel = (InvoiceViewModel) viewModel$iv3;
        // Every callback wrapper holds the same $navigator, so all navigation started from the
        // form acts on one back stack.
        InvoiceFormScreen.CreateInvoiceScreen(new DismissNavigatorAction(this.$navigator), new ShowCompactSummaryAction(this.$navigator), viewModel, summaryViewModel, customerSearchViewModel, new ShowAddItemAction(this.$navigator), new OpenInvoiceEditItemAction(this.$navigator), new OpenCompactEditInvoiceAction(this.$navigator), $composer, 37376);
        return Unit.INSTANCE;
    }
}
