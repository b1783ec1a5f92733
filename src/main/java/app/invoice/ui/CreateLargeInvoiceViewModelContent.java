package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.customersearch.ItemSearchViewModel;

public final class CreateLargeInvoiceViewModelContent extends ml.k_2 implements ll.q_2 {

    public CreateLargeInvoiceViewModelContent(BaseActivity baseActivity, s4.m0_2 navigator) {
        super(3);
        this.activity = baseActivity;
        this.navigator = navigator;
    }

    public final BaseActivity activity;
    public final s4.m0_2 navigator;

    @Override
    public final Object g(Object entry, Object composerValue, Object changedValue) {
        s4.h_2 animatedComposable = (s4.h_2) entry;
        s0.j_2 composer = (s0.j_2) composerValue;
        ((Number) changedValue).intValue();
        ml.j_2.f(animatedComposable, "it");
        // factory stays null and serves only as the fallback for the second lookup below.
        androidx.lifecycle.r0_2.b_2 factory = null;
        BaseActivity baseActivity = activity;
        androidx.lifecycle.r0_2.b_2 factory1 = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer.e(1729797275);
        androidx.lifecycle.u0_2 localStoreOwner = q4.a_2.a(composer);
        // Without a local store owner the search view model cannot be created, so this fails at
        // once with an exception.
        if (localStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        p4.a_2 creationExtras = (localStoreOwner instanceof androidx.lifecycle.k_2 ? ((androidx.lifecycle.k_2) localStoreOwner).e() : p4.a_2.a_3.b);
        // ItemSearchViewModel belongs to the local owner, while InvoiceViewModel below belongs to
        // the CreateLargeInvoice entry shared with the summary screen.
        androidx.lifecycle.o0_2 createdSearchViewModel = q4.b_2.a(ItemSearchViewModel.class, localStoreOwner, factory1, creationExtras, composer);
        composer.G();
        ItemSearchViewModel quantityViewModel = (ItemSearchViewModel) createdSearchViewModel;
        composer.e(1157296644);
        boolean changed = composer.I(animatedComposable);
        Object parentStackEntries = composer.f();
        // Same rule as the summary screen: the entry is looked up again only when
        // animatedComposable changes or nothing is stored.
        if (changed || parentStackEntries == s0.j_2.a_2.a) {
            parentStackEntries = navigator.f("CreateLargeInvoice");
            composer.C(parentStackEntries);
        }
        composer.G();
        s4.h_2 parentNavController = (s4.h_2) parentStackEntries;
        androidx.lifecycle.r0_2.b_2 factory2 = baseActivity != null ? baseActivity.getViewModelFactory() : factory;
        composer.e(1729797275);
        p4.a_2 creationExtras1 = (parentNavController instanceof androidx.lifecycle.k_2 ? ((androidx.lifecycle.k_2) parentNavController).e() : p4.a_2.a_3.b);
        androidx.lifecycle.o0_2 createdInvoiceViewModel = q4.b_2.a(InvoiceViewModel.class, parentNavController, factory2, creationExtras1, composer);
        composer.G();
        InvoiceViewModel viewModel = (InvoiceViewModel) createdInvoiceViewModel;
        // Both view models go in together with a refresh action bound to the same navigator.
        InvoiceItemSearchSheet.showItemSearchSheet(viewModel, quantityViewModel, new InvoiceStoreRefresh(navigator), composer, 72);
        return al.n_2.a;
    }
}
