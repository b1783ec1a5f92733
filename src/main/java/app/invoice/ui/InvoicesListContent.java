package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import al.Unit;
import ll.Function3;
import ml.Intrinsics;
import ml.Lambda;
import s0.Composer;

/**
 * Navigation destination content for the compact invoice list; the incoming flags value is read
 * but not used for any decision.
 */
public final class InvoicesListContent extends Lambda implements Function3 {
    public final BaseActivity $activity;
    public final s4.m0_2 $navigator;

    public InvoicesListContent(final BaseActivity activity, final s4.m0_2 navigator) {
        super(3);
        this.$activity = activity;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerObject, final Object flags) {
        final s4.h_2 navBackStackEntry = (s4.h_2) receiver;
        final Composer composer = (Composer) composerObject;
        ((Number) flags).intValue();
        Intrinsics.f(navBackStackEntry, "it");
        // The list view model is scoped to the "CompactInvoicesList" back stack entry.
        composer.e(1157296644);
        // The lookup result is stored with composer.C and reused until composer.I reports a change
        // for the current entry or the slot holds Composer.Companion.a.
        final boolean changed = composer.I(navBackStackEntry);
        Object o = composer.f();
        if (changed || o == Composer.Companion.a) {
            o = this.$navigator.f("CompactInvoicesList");
            composer.C(o);
        }
        composer.G();
        final s4.h_2 backStackEntry = (s4.h_2) o;
        androidx.lifecycle.r0_2.b_2 viewModelFactory;
        // A null activity leaves the factory null, and that null is passed on as is.
        if (this.$activity != null) {
            viewModelFactory = this.$activity.getViewModelFactory();
        } else {
            viewModelFactory = null;
        }
        composer.e(1729797275);
        p4.a_2 creationExtras;
        // Only entries that are androidx.lifecycle.k_2 supply their own extras; any other type
        // gets the shared default p4.a_2.a_3.b.
        if (backStackEntry instanceof androidx.lifecycle.k_2) {
            creationExtras = backStackEntry.e();
        } else {
            creationExtras = p4.a_2.a_3.b;
        }
        o = q4.b_2.a(InvoiceListViewModel.class, backStackEntry, viewModelFactory, creationExtras, composer);
        composer.G();
        final InvoiceListViewModel invoiceListViewModel = (InvoiceListViewModel) o;
        // The three navigation callbacks are created fresh on every call, all sharing the same
        // navigator.
        InvoiceScreens3.InvoiceScreen(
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
