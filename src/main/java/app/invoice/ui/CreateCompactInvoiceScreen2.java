/*
 * Composable destination body that finds the "CreateCompactInvoice" back stack entry, gets an
 * InvoiceViewModel scoped to that entry, and renders InvoiceSummaryContent with it. The entry
 * lookup is remembered per incoming entry, and the view model factory comes from the activity when
 * one was given. The view model's owner is the "CreateCompactInvoice" entry, not the incoming one,
 * so each destination that resolves it this way gets the same instance while that entry stays on
 * the back stack.
 */
package app.invoice.ui;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;

import kotlin.Unit;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class CreateCompactInvoiceScreen2 extends Lambda implements Function3 {
    public final BaseActivity activity;
    public final NavHostController navigator;
    public final InvoiceFragment factory;
    public final WindowSizeClass owner;

    public CreateCompactInvoiceScreen2(BaseActivity baseActivity, NavHostController navigator, InvoiceFragment invoiceFragment, WindowSizeClass owner) {
        super(3);
        this.activity = baseActivity;
        this.navigator = navigator;
        this.factory = invoiceFragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p1;
        Composer composer = (Composer) p2;
        ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(navBackStackEntry);
        Object value = composer.rememberedValue();

        NavHostController navigator = this.navigator;
        // The lookup runs again only when the incoming entry changed or nothing is remembered yet;
        // otherwise the stored entry is reused across recompositions.
        if (changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // getBackStackEntry throws IllegalArgumentException when no entry with this route is
            // on the back stack.
            value = navigator.getBackStackEntry("CreateCompactInvoice");
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();

        NavBackStackEntry backStackEntry = (NavBackStackEntry) value;

        BaseActivity baseActivity = this.activity;
        // With a null activity no factory is passed, which leaves factory selection to the view
        // model library.
        Factory viewModelFactory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer.startReplaceableGroup(1729797275);
        // Extras come from the entry only when it is an androidx.lifecycle.HasDefaultViewModelProviderFactory. Otherwise the
        // fixed default is used.
        CreationExtras creationExtras = ((backStackEntry instanceof HasDefaultViewModelProviderFactory ? backStackEntry.getDefaultViewModelCreationExtras() : Empty.INSTANCE));

        ViewModel storedViewModel = ViewModelKt.viewModel(InvoiceViewModel.class, backStackEntry, null, viewModelFactory, creationExtras, composer, 0, 0);
        composer.endReplaceableGroup();

        InvoiceViewModel invoiceViewModel = (InvoiceViewModel) storedViewModel;
        // The dismiss and sent callbacks both capture the same navigator, and the flags value 512
        // goes to InvoiceSummaryContent unchanged.
        InvoiceSummaryScreenKt.InvoiceSummaryContent(new DismissAction(navigator), new InvoiceSentToast(this.factory, navigator, this.owner), invoiceViewModel, composer, 512);
        return Unit.INSTANCE;
    }
}
