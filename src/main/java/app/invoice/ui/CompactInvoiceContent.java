/*
 * Builds the item search sheet for a compact invoice when called with a navigation back stack
 * entry and a Compose composer. It remembers the CreateCompactInvoice back stack entry across
 * recompositions and gets an InvoiceViewModel from that entry's store. It gets an
 * ItemSearchViewModel from the current local owner. Both view models use the activity's factory
 * when an activity is present. It then hands both view models, plus a NavigateOnBack built on the
 * navigator, to InvoiceItemSearchSheet.showItemSearchSheet.
 */
package app.invoice.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import app.customersearch.ItemSearchViewModel;
import com.valvonix.swipesimple.core.ui.BaseActivity;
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

public final class CompactInvoiceContent extends Lambda implements Function3 {
    /**
     * May be null, in which case both view models are requested with a null factory.
     */
    public final BaseActivity activity;
    public final NavHostController navigator;

    public CompactInvoiceContent(BaseActivity activity, NavHostController navigator) {
        // The arity of 3 matches the three untyped arguments that invoke casts to entry, composer
        // and an int.
        super(3);
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry entry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Throws on a null entry before anything touches the composer.
        Intrinsics.checkNotNullParameter(entry, "it");
        // Remembers the back stack entry of the compact invoice route for this entry
        composer.startReplaceableGroup(1157296644);
        // True when this entry differs from the one seen in the previous composition, which forces
        // a fresh lookup below.
        boolean changed = composer.changed(entry);
        Object value = composer.rememberedValue();
        // The CreateCompactInvoice entry is looked up again only when the incoming entry changed
        // or the stored value is still the androidx.compose.runtime.Composer.Companion.getEmpty() marker.
        if (changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // NavController.getBackStackEntry throws IllegalArgumentException when no such route
            // is on the back stack, so this screen needs CreateCompactInvoice beneath it.
            value = this.navigator.getBackStackEntry("CreateCompactInvoice");
            composer.updateRememberedValue(value);
        }
        // Every startReplaceableGroup here is closed by a matching endReplaceableGroup before the
        // next one opens, keeping the composer's group structure balanced.
        composer.endReplaceableGroup();
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) value;
        BaseActivity baseActivity = this.activity;
        ViewModelProvider.Factory factory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        // InvoiceViewModel is keyed to the CreateCompactInvoice entry rather than to the incoming one.
        CreationExtras creationExtras = navBackStackEntry instanceof HasDefaultViewModelProviderFactory
            ? navBackStackEntry.getDefaultViewModelCreationExtras()
            : Empty.INSTANCE;
        // Any other caller that asks the CreateCompactInvoice entry for an InvoiceViewModel with
        // no key gets this same instance, which lets this sheet share invoice state with that
        // screen.
        InvoiceViewModel invoiceViewModel = ViewModelKt.viewModel(InvoiceViewModel.class, navBackStackEntry, null, factory, creationExtras, composer, 0, 0);
        composer.endReplaceableGroup();
        ViewModelProvider.Factory itemSearchFactory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        // ItemSearchViewModel instead uses whatever owner LocalViewModelStoreOwner.getCurrent returns from the composer.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        // Fails at composition time instead of building a view model with no store.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        ItemSearchViewModel itemSearchViewModel = ViewModelKt.viewModel(ItemSearchViewModel.class, owner, null, itemSearchFactory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : Empty.INSTANCE, composer, 0, 0);
        composer.endReplaceableGroup();
        InvoiceItemSearchSheet.showItemSearchSheet(invoiceViewModel, itemSearchViewModel, new NavigateOnBack(this.navigator), composer, 72);
        return Unit.INSTANCE;
    }
}
