/*
 * Navigation destination content for the invoice-creation screen. Given the back stack entry, it
 * obtains three view models and passes them, along with navigation callbacks built on the captured
 * NavHostController, to InvoiceFormScreen.CreateInvoiceScreen. The item-search and customer-search
 * view models come from the current LocalViewModelStoreOwner. The invoice view model is taken from
 * the CreateLargeInvoice back stack entry, so its lifetime follows that entry and not this
 * destination. Each view model is built with the activity's factory, or with a null factory when
 * there is no activity.
 */
package app.invoice.ui;

import app.customersearch.CustomerSearchViewModel;
import app.customersearch.ItemSearchViewModel;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

    public final class CreateInvoiceScreen2 extends Lambda implements Function3 {
        /**
         * Source of the view model factory; it may be null, and each of the three lookups checks
         * it before use.
         */
        public final BaseActivity $activity;
        /**
         * Used both to find the CreateLargeInvoice entry and by every navigation callback handed
         * to the screen.
         */
        public final NavHostController $navigator;

        public CreateInvoiceScreen2(BaseActivity baseActivity, NavHostController navigator) {
            super(3);
            this.$activity = baseActivity;
            this.$navigator = navigator;
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            final NavBackStackEntry it = (NavBackStackEntry) obj;
            Composer composer = (Composer) obj2;
            ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(it, "it");
            BaseActivity baseActivity = this.$activity;
            // With no activity the factory is null, and ViewModelKt.viewModel gets a null factory.
            ViewModelProvider.Factory viewModelFactory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
            // Each view model lookup runs in its own replaceable group, which opens here and
            // closes right after the viewModel call.
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            // Without a LocalViewModelStoreOwner there is no store to keep the view model in, so
            // composition stops with IllegalStateException.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Creation extras come from the owner's defaults when it offers them, and
            // CreationExtras.Empty otherwise.
            ItemSearchViewModel itemSearchViewModel = ViewModelKt.viewModel(ItemSearchViewModel.class, viewModelStoreOwner, null, viewModelFactory, viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer, 0, 0);
            composer.endReplaceableGroup();
            BaseActivity baseActivity2 = this.$activity;
            ViewModelProvider.Factory viewModelFactory2 = baseActivity2 != null ? baseActivity2.getViewModelFactory() : null;
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner viewModelStoreOwner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (viewModelStoreOwner2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Same lookup as for ItemSearchViewModel, but against a freshly read owner and
            // factory, for the customer search view model.
            CustomerSearchViewModel customerSearchViewModel = ViewModelKt.viewModel(CustomerSearchViewModel.class, viewModelStoreOwner2, null, viewModelFactory2, viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer, 0, 0);
            composer.endReplaceableGroup();
            // The invoice view model is scoped to the CreateLargeInvoice back stack entry.
            composer.startReplaceableGroup(1157296644);
            boolean changed = composer.changed(it);
            Object rememberedValue = composer.rememberedValue();
            // The entry is looked up again only when the incoming entry changes or nothing has
            // been remembered yet. This stops navigator.getBackStackEntry from running on every recomposition.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // Navigation's getBackStackEntry throws IllegalArgumentException when no entry
                // with this route is on the back stack, so this destination must sit above
                // CreateLargeInvoice.
                rememberedValue = this.$navigator.getBackStackEntry("CreateLargeInvoice");
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            NavBackStackEntry navBackStackEntry = (NavBackStackEntry) rememberedValue;
            BaseActivity baseActivity3 = this.$activity;
            ViewModelProvider.Factory viewModelFactory3 = baseActivity3 != null ? baseActivity3.getViewModelFactory() : null;
            composer.startReplaceableGroup(1729797275);
            // No LocalViewModelStoreOwner is read here: the remembered entry itself is the store
            // owner, and as a NavBackStackEntry it supplies its own default creation extras.
            ViewModel invoiceViewModel = ViewModelKt.viewModel(InvoiceViewModel.class, navBackStackEntry, null, viewModelFactory3, navBackStackEntry instanceof HasDefaultViewModelProviderFactory ? navBackStackEntry.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer, 0, 0);
            composer.endReplaceableGroup();
            // Every callback wraps the same navigator, so close, summary, add-item, edit-item and
            // detail-editing actions all act on one back stack.
            InvoiceFormScreen.CreateInvoiceScreen(new CloseAction(this.$navigator), new ShowLargeSummary(this.$navigator), (InvoiceViewModel) invoiceViewModel, itemSearchViewModel, customerSearchViewModel, new AddItemNavigation(this.$navigator), new EditItemNavigation(this.$navigator), new EditInvoiceDetailsNavigation(this.$navigator), composer, 37376);
            return Unit.INSTANCE;
        }
    }
