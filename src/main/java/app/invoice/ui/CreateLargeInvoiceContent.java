package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

public final class CreateLargeInvoiceContent extends ml.k_2 implements ll.q_2 {

    public CreateLargeInvoiceContent(BaseActivity baseActivity, s4.m0_2 navigator, InvoicesNavHost invoicesNavHost, r0.b_2 dependencies) {
        super(3);
        this.activity = baseActivity;
        this.navigator = navigator;
        this.invoiceRepository = invoicesNavHost;
        this.dependencies = dependencies;
    }

    public final InvoicesNavHost invoiceRepository;
    public final r0.b_2 dependencies;
    public final s4.m0_2 navigator;
    public final BaseActivity activity;

    @Override
    public final Object g(Object entry, Object composerValue, Object changedValue) {
        s4.h_2 animatedComposable = (s4.h_2) entry;
        s0.j_2 composer = (s0.j_2) composerValue;
        ((Number) changedValue).intValue();
        ml.j_2.f(animatedComposable, "it");
        composer.e(1157296644);
        boolean changed = composer.I(animatedComposable);
        Object parentStackEntries = composer.f();
        // The CreateLargeInvoice entry is looked up again only when animatedComposable changes or
        // nothing is stored yet; otherwise the stored entry is reused.
        if (changed || parentStackEntries == s0.j_2.a_2.a) {
            parentStackEntries = navigator.f("CreateLargeInvoice");
            composer.C(parentStackEntries);
        }
        composer.G();
        s4.h_2 parentNavController = (s4.h_2) parentStackEntries;
        BaseActivity baseActivity = activity;
        // With no activity the factory is null and is passed on as null.
        androidx.lifecycle.r0_2.b_2 factory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
        composer.e(1729797275);
        // Extras come from the entry only if it is an androidx.lifecycle.k_2; otherwise
        // p4.a_2.a_3.b is used.
        p4.a_2 creationExtras = (parentNavController instanceof androidx.lifecycle.k_2 ? ((androidx.lifecycle.k_2) parentNavController).e() : p4.a_2.a_3.b);
        // The CreateLargeInvoice entry is the owner here, the same owner the item search screen
        // uses for its InvoiceViewModel.
        androidx.lifecycle.o0_2 createdViewModel = q4.b_2.a(InvoiceViewModel.class, parentNavController, factory, creationExtras, composer);
        composer.G();
        InvoiceViewModel viewModel = (InvoiceViewModel) createdViewModel;
        NavigateOnClose onClose = new NavigateOnClose(navigator);
        SendInvoiceAction2 sendInvoiceAction = new SendInvoiceAction2(invoiceRepository, navigator, dependencies);
        InvoiceSummaryScreenKt.InvoiceSummaryContent(onClose, sendInvoiceAction, viewModel, composer, 512);
        return al.n_2.a;
    }
}
