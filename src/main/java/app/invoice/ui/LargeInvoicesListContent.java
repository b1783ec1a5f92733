/*
 * Navigation destination content for the large invoice list. On each composition it obtains an
 * InvoiceSearchViewModel from the current LocalViewModelStoreOwner and an InvoiceDetailsViewModel
 * scoped to the "LargeInvoicesList" back stack entry. Both use the activity's view model factory
 * when an activity is present. It then renders LargeInvoiceSearchScreen with the given padding and
 * a ClearSearchAndGoBack action built from the search model and the nav controller.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.customersearch.InvoiceSearchScreenKt;
import app.customersearch.InvoiceSearchViewModel;

import app.invoice.detail.InvoiceDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavHostController;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class LargeInvoicesListContent extends Lambda implements Function3 {
    public final BaseActivity activity;
    public final float contentPadding;
    public final NavHostController navController;

    /**
     * baseActivity may be null; both view model lookups then get a null factory and fall back to
     * the owner's default factory.
     */
    public LargeInvoicesListContent(float contentPadding, NavHostController navController, BaseActivity baseActivity) {
        super(3);
        this.activity = baseActivity;
        this.contentPadding = contentPadding;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object entryArg, Object composerArg, Object changedArg) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        ViewModelProvider.Factory detailsFactory = null;
        BaseActivity baseActivity = this.activity;
        ViewModelProvider.Factory searchFactory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        // Without a LocalViewModelStoreOwner in composition this fails fast with
        // IllegalStateException instead of creating an unscoped model.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // Scoped to the nearest owner, so the same instance survives recomposition and is shared
        // with anything else using that owner.
        ViewModel searchModel = ViewModelKt.viewModel(InvoiceSearchViewModel.class, owner, null, searchFactory, extras, composer, 0, 0);
        composer.endReplaceableGroup();
        InvoiceSearchViewModel invoiceSearchViewModel = (InvoiceSearchViewModel) searchModel;
        composer.startReplaceableGroup(1157296644);
        // The LargeInvoicesList entry is remembered and keyed on the current entry, so the back
        // stack is searched again only when this destination's entry changes. getBackStackEntry
        // throws if that route is not on the back stack.
        boolean changed = composer.changed(navBackStackEntry);
        Object entry = composer.rememberedValue();
        NavHostController navigator = this.navController;
        if (changed || entry == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            entry = navigator.getBackStackEntry("LargeInvoicesList");
            composer.updateRememberedValue(entry);
        }
        composer.endReplaceableGroup();
        NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) entry;
        if (baseActivity != null) {
            detailsFactory = baseActivity.getViewModelFactory();
        }
        composer.startReplaceableGroup(1729797275);
        // The details model lives in that entry's store, so every destination resolving the same
        // entry gets the same instance. Its extras come from that entry, not from the local owner.
        CreationExtras entryExtras = navBackStackEntry2 instanceof HasDefaultViewModelProviderFactory ? navBackStackEntry2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        InvoiceDetailsViewModel invoiceDetailsViewModel = ViewModelKt.viewModel(InvoiceDetailsViewModel.class, navBackStackEntry2, null, detailsFactory, entryExtras, composer, 0, 0);
        composer.endReplaceableGroup();
        InvoiceSearchScreenKt.LargeInvoiceSearchScreen(invoiceDetailsViewModel, invoiceSearchViewModel, new ClearSearchAndGoBack(invoiceSearchViewModel, navigator), false, this.contentPadding, composer, 3144);
        return Unit.INSTANCE;
    }
}
