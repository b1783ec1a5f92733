/*
 * Composes the invoice summary for a navigation destination nested under the CreateLargeInvoice
 * route. It looks up that parent back-stack entry, remembers it across recompositions and uses it
 * as the owner of the InvoiceViewModel, so destinations that use the same parent entry share one
 * model. The summary then gets a close callback and a send callback built from the navigator, the
 * captured fragment and the window size class.
 */
package app.invoice.ui;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;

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

public final class CreateLargeInvoiceContent extends Lambda implements Function3 {

    public CreateLargeInvoiceContent(BaseActivity baseActivity, NavHostController navigator, InvoiceFragment invoicesNavHost, WindowSizeClass dependencies) {
        super(3);
        this.activity = baseActivity;
        this.navigator = navigator;
        this.invoiceRepository = invoicesNavHost;
        this.dependencies = dependencies;
    }

    public final InvoiceFragment invoiceRepository;
    public final WindowSizeClass dependencies;
    public final NavHostController navigator;
    public final BaseActivity activity;

    @Override
    public final Object invoke(Object entry, Object composerValue, Object changedValue) {
        NavBackStackEntry animatedComposable = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        Intrinsics.checkNotNullParameter(animatedComposable, "it");
        composer.startReplaceableGroup(1157296644);
        // The remembered parent entry is computed again only when the destination entry differs
        // from the last call or nothing is stored yet.
        boolean changed = composer.changed(animatedComposable);
        Object parentStackEntries = composer.rememberedValue();
        if (changed || parentStackEntries == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // NavController.getBackStackEntry throws when no entry with this route is on the back
            // stack, so this destination must sit beneath CreateLargeInvoice.
            parentStackEntries = navigator.getBackStackEntry("CreateLargeInvoice");
            composer.updateRememberedValue(parentStackEntries);
        }
        composer.endReplaceableGroup();
        NavBackStackEntry parentNavController = (NavBackStackEntry) parentStackEntries;
        BaseActivity baseActivity = activity;
        // With no activity the factory is null, and it is passed on as null.
        Factory factory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        // Extras come from the entry only if it is an androidx.lifecycle.HasDefaultViewModelProviderFactory; otherwise
        // CreationExtras.Empty.INSTANCE is used.
        CreationExtras creationExtras = (parentNavController instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) parentNavController).getDefaultViewModelCreationExtras() : Empty.INSTANCE);
        ViewModel createdViewModel = ViewModelKt.viewModel(InvoiceViewModel.class, parentNavController, null, factory, creationExtras, composer, 0, 0);
        composer.endReplaceableGroup();
        InvoiceViewModel viewModel = (InvoiceViewModel) createdViewModel;
        // Both callbacks are built fresh on each run and hold the navigator.
        NavigateOnClose onClose = new NavigateOnClose(navigator);
        SendInvoiceAction2 sendInvoiceAction = new SendInvoiceAction2(invoiceRepository, navigator, dependencies);
        InvoiceSummaryScreenKt.InvoiceSummaryContent(onClose, sendInvoiceAction, viewModel, composer, 512);
        return Unit.INSTANCE;
    }
}
