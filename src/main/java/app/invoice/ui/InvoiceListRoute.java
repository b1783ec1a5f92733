package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

/**
 * Content for the large-screen invoice list destination. It receives the back stack entry and
 * composer and draws the two-pane invoice screen.
 */
public final class InvoiceListRoute extends ml.k_2 implements ll.q_2 {
    public final BaseActivity activity;
    public final float listPaneWeight;
    public final s4.m0_2 navigation;

    public InvoiceListRoute(float listPaneWeight, s4.m0_2 navigation, BaseActivity activity) {
        super(3);
        this.activity = activity;
        this.listPaneWeight = listPaneWeight;
        this.navigation = navigation;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        s4.h_2 backStackEntry = (s4.h_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        composer.e(1157296644);
        boolean changed = composer.I(backStackEntry);
        Object listEntry = composer.f();
        // The parent entry is looked up again only when the back stack entry changes or nothing is
        // cached yet. Otherwise the cached entry is reused across recompositions.
        if (changed || listEntry == s0.j_2.a_2.a) {
            // Both view models are scoped to the list route's back stack entry.
            listEntry = this.navigation.f("LargeInvoicesList");
            composer.C(listEntry);
        }
        composer.G();
        s4.h_2 parentEntry = (s4.h_2) listEntry;
        BaseActivity activity = this.activity;
        androidx.lifecycle.r0_2.b_2 factory = activity != null ? activity.J() : null;
        composer.e(1729797275);
        androidx.lifecycle.o0_2 listModel = q4.b_2.a(InvoiceListViewModel.class, parentEntry, factory, parentEntry instanceof androidx.lifecycle.k_2 ? parentEntry.e() : p4.a_2.a_3.b, composer);
        composer.G();
        InvoiceListViewModel listViewModel = (InvoiceListViewModel) listModel;
        androidx.lifecycle.r0_2.b_2 factory2 = activity != null ? activity.J() : null;
        composer.e(1729797275);
        androidx.lifecycle.o0_2 detailsModel = q4.b_2.a(app.invoice.detail.InvoiceDetailsViewModel.class, parentEntry, factory2, parentEntry instanceof androidx.lifecycle.k_2 ? parentEntry.e() : p4.a_2.a_3.b, composer);
        composer.G();
        // Both panes get view models built from the same parent entry, so the list and details
        // share one pair of instances.
        InvoiceScreens3.InvoiceDetailsScreen(this.listPaneWeight, listViewModel, (app.invoice.detail.InvoiceDetailsViewModel) detailsModel, new NavigateToCreateInvoice(this.navigation), new NavigateToInvoiceSearch(this.navigation), composer, 576);
        return al.n_2.a;
    }
}
