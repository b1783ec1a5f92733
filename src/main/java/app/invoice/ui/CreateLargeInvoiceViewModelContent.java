/*
 * Composes the item search sheet for a destination under the CreateLargeInvoice route and wires
 * two view models together. An ItemSearchViewModel comes from whatever ViewModelStoreOwner the
 * composition currently provides. The InvoiceViewModel comes from the remembered parent
 * CreateLargeInvoice back-stack entry, so the invoice state is shared with other destinations
 * under that entry. Both models and an InvoiceStoreRefresh callback around the navigator go to
 * InvoiceItemSearchSheet.showItemSearchSheet.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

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

public final class CreateLargeInvoiceViewModelContent extends Lambda implements Function3 {

    public CreateLargeInvoiceViewModelContent(BaseActivity baseActivity, NavHostController navigator) {
        super(3);
        this.activity = baseActivity;
        this.navigator = navigator;
    }

    public final BaseActivity activity;
    public final NavHostController navigator;

    @Override
    public final Object invoke(Object entry, Object composerValue, Object changedValue) {
        NavBackStackEntry animatedComposable = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        Intrinsics.checkNotNullParameter(animatedComposable, "it");
        // Kept null so the second factory lookup below also yields null when there is no activity.
        Factory factory = null;
        BaseActivity baseActivity = activity;
        Factory factory1 = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        ViewModelStoreOwner localStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        // A composition without a LocalViewModelStoreOwner fails here with IllegalStateException,
        // before any view model is created.
        if (localStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        // Extras come from the local owner when it provides defaults; otherwise
        // CreationExtras.Empty.INSTANCE is used.
        CreationExtras creationExtras = (localStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localStoreOwner).getDefaultViewModelCreationExtras() : Empty.INSTANCE);
        ViewModel createdSearchViewModel = ViewModelKt.viewModel(ItemSearchViewModel.class, localStoreOwner, null, factory1, creationExtras, composer, 0, 0);
        composer.endReplaceableGroup();
        ItemSearchViewModel quantityViewModel = (ItemSearchViewModel) createdSearchViewModel;
        // The search model is obtained before the parent entry lookup. Each startReplaceableGroup
        // is closed by its own endReplaceableGroup before the next one opens, and that pairing
        // must be kept if these steps are reordered.
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(animatedComposable);
        Object parentStackEntries = composer.rememberedValue();
        // The parent entry is looked up again only when the destination entry changed or nothing
        // was remembered; getBackStackEntry throws if CreateLargeInvoice is not on the back stack.
        if (changed || parentStackEntries == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            parentStackEntries = navigator.getBackStackEntry("CreateLargeInvoice");
            composer.updateRememberedValue(parentStackEntries);
        }
        composer.endReplaceableGroup();
        NavBackStackEntry parentNavController = (NavBackStackEntry) parentStackEntries;
        // Same factory as above, read from the activity a second time.
        Factory factory2 = baseActivity != null ? baseActivity.getViewModelFactory() : factory;
        composer.startReplaceableGroup(1729797275);
        CreationExtras creationExtras1 = (parentNavController instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) parentNavController).getDefaultViewModelCreationExtras() : Empty.INSTANCE);
        ViewModel createdInvoiceViewModel = ViewModelKt.viewModel(InvoiceViewModel.class, parentNavController, null, factory2, creationExtras1, composer, 0, 0);
        composer.endReplaceableGroup();
        InvoiceViewModel viewModel = (InvoiceViewModel) createdInvoiceViewModel;
        InvoiceItemSearchSheet.showItemSearchSheet(viewModel, quantityViewModel, new InvoiceStoreRefresh(navigator), composer, 72);
        return Unit.INSTANCE;
    }
}
