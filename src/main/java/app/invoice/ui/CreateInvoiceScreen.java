package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.customersearch.CustomerSearchViewModel;
import app.customersearch.ItemSearchViewModel;

/**
 * Builds the create-invoice screen from three view models and passes it navigation actions that
 * all share one navigator.
 */
public final class CreateInvoiceScreen extends ml.k_2 implements ll.q_2 {
    public final BaseActivity $activity;
    public final s4.m0_2 $navigator;

    public CreateInvoiceScreen(BaseActivity $receiver, s4.m0_2 $navigator) {
        this.$activity = $receiver;
        this.$navigator = $navigator;
        super(3);
    }

    @Override
    public final Object g(Object o, Object o1, Object o2) {
        s4.h_2 entry = (s4.h_2) o;
        s0.j_2 $composer = (s0.j_2) o1;
        ((Number) o2).intValue();
        ml.j_2.f(entry, "it");
        BaseActivity baseActivity = this.$activity;
        // A null activity passes a null factory on to the view model lookup.
        androidx.lifecycle.r0_2.b_2 factory$iv = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        $composer.e(1729797275);
        androidx.lifecycle.u0_2 owner$iv = q4.a_2.a($composer);
        // With no owner the lookup cannot go on, so it fails at once.
        if (owner$iv == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    .toString());
        }
        // Extras come from the owner when it provides them; otherwise a shared default is used.
        p4.a_2 extras$iv = owner$iv instanceof androidx.lifecycle.k_2 ? ((androidx.lifecycle.k_2) owner$iv).e() : p4.a_2.a_3.b;
        androidx.lifecycle.o0_2 viewModel$iv = q4.b_2.a(ItemSearchViewModel.class, owner$iv, factory$iv, extras$iv, $composer);
        $composer.G();
        ItemSearchViewModel summaryViewModel = (ItemSearchViewModel) viewModel$iv;
        // The customer search model is resolved the same way as the item search model, from the
        // same owner.
        androidx.lifecycle.r0_2.b_2 factory$iv2 = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        $composer.e(1729797275);
        androidx.lifecycle.u0_2 owner$iv2 = q4.a_2.a($composer);
        if (owner$iv2 == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    .toString());
        }
        p4.a_2 extras$iv2 = owner$iv2 instanceof androidx.lifecycle.k_2 ? ((androidx.lifecycle.k_2) owner$iv2).e() : p4.a_2.a_3.b;
        androidx.lifecycle.o0_2 viewModel$iv2 = q4.b_2.a(CustomerSearchViewModel.class, owner$iv2, factory$iv2, extras$iv2, $composer);
        $composer.G();
        CustomerSearchViewModel customerSearchViewModel = (CustomerSearchViewModel) viewModel$iv2;
        $composer.e(1157296644);
        boolean invalid$iv = $composer.I(entry);
        Object it$iv = $composer.f();
        // The "CreateCompactInvoice" entry is fetched once and remembered. It is fetched again
        // only when entry differs or nothing is stored yet.
        if (invalid$iv || it$iv == s0.j_2.a_2.a) {
            it$iv = this.$navigator.f("CreateCompactInvoice");
            $composer.C(it$iv);
        }
        $composer.G();
        s4.h_2 it = (s4.h_2) it$iv;
        androidx.lifecycle.r0_2.b_2 factory$iv3 = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        $composer.e(1729797275);
        // InvoiceViewModel is kept by that remembered entry rather than by this screen's own
        // entry.
        p4.a_2 extras$iv3 = it instanceof androidx.lifecycle.k_2 ? it.e() : p4.a_2.a_3.b;
        androidx.lifecycle.o0_2 viewModel$iv3 = q4.b_2.a(InvoiceViewModel.class, it, factory$iv3, extras$iv3, $composer);
        $composer.G();
        InvoiceViewModel viewModel = (InvoiceViewModel) viewModel$iv3;
        InvoiceScreens.InvoiceScreen(new DismissNavigatorAction(this.$navigator), new ShowCompactSummaryAction(this.$navigator), viewModel, summaryViewModel, customerSearchViewModel, new ShowAddItemAction(this.$navigator), new OpenInvoiceEditItemAction(this.$navigator), new OpenCompactEditInvoiceAction(this.$navigator), $composer, 37376);
        return al.n_2.a;
    }
}
