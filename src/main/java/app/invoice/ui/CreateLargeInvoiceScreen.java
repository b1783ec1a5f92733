/*
 * Navigation destination body for the large invoice flow. ItemSearchViewModel comes from the
 * ViewModelStoreOwner current in composition, and InvoiceViewModel from the back-stack entry whose
 * route is CreateLargeInvoice, so the two are scoped to different owners. Both go to
 * InvoiceItemSearchSheet.showItemSearchSheet together with a DismissSheetAction, whose call pops
 * the controller's back stack. The named entry is remembered across passes and fetched again only
 * when the incoming entry changes.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.customersearch.ItemSearchViewModel;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class CreateLargeInvoiceScreen extends Lambda implements Function3 {
    public final BaseActivity activity;
    public final NavHostController navController;

    public CreateLargeInvoiceScreen(BaseActivity activity, NavHostController navController) {
        super(3);
        this.activity = activity;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object navBackStackEntry, Object composer, Object num) {
        NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) navBackStackEntry;
        Composer composer2 = (Composer) composer;
        ((Number) num).intValue();
        // A null entry stops the call here with an exception that names the parameter it.
        Intrinsics.checkNotNullParameter(navBackStackEntry2, "it");
        BaseActivity baseActivity = this.activity;
        // The activity's factory, or null when no activity was given; that null reaches ViewModelKt.viewModel
        // as is.
        ViewModelProvider.Factory activityFactory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer2.startReplaceableGroup(1729797275);
        // When no ViewModelStoreOwner is provided in composition, getCurrent returns null and the
        // check below throws IllegalStateException.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 0);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Default creation extras are used when the owner supplies them; otherwise
        // CreationExtras.Empty is used.
        CreationExtras ownerExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel searchModel = ViewModelKt.viewModel(ItemSearchViewModel.class, owner, null, activityFactory, ownerExtras, composer2, 0, 0);
        composer2.endReplaceableGroup();
        ItemSearchViewModel itemSearchViewModel = (ItemSearchViewModel) searchModel;
        composer2.startReplaceableGroup(1157296644);
        boolean changed = composer2.changed(navBackStackEntry2);
        Object rememberedValue = composer2.rememberedValue();
        NavHostController navController = this.navController;
        // On the first pass the remembered slot is empty; after that, the lookup reruns only when
        // composer.changed reports a different incoming entry.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            // Throws IllegalArgumentException if CreateLargeInvoice is not on the back stack.
            // Renaming the route means changing this string.
            rememberedValue = navController.getBackStackEntry("CreateLargeInvoice");
            composer2.updateRememberedValue(rememberedValue);
        }
        composer2.endReplaceableGroup();
        NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) rememberedValue;
        ViewModelProvider.Factory viewModelFactory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer2.startReplaceableGroup(1729797275);
        // Extras for the InvoiceViewModel come from the named entry, not from the composition
        // owner.
        CreationExtras entryExtras = navBackStackEntry3 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) navBackStackEntry3).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel invoiceModel = ViewModelKt.viewModel(InvoiceViewModel.class, navBackStackEntry3, null, viewModelFactory, entryExtras, composer2, 0, 0);
        composer2.endReplaceableGroup();
        InvoiceItemSearchSheet.showItemSearchSheet((InvoiceViewModel) invoiceModel, itemSearchViewModel, new DismissSheetAction(navController), composer2, 72);
        return Unit.INSTANCE;
    }
}
