package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.customersearch.InvoiceSearchScreenKt;
import app.customersearch.InvoiceSearchViewModel;

public final class CompactInvoiceSearchRoute extends Lambda<Unit> implements Function3<s4.h_2, s0.j_2, Integer, Unit> {
    public final BaseActivity $activity;
    public final s4.m0_2 $navController;

    public CompactInvoiceSearchRoute(BaseActivity baseActivity, s4.m0_2 navController) {
        super(3);
        this.$activity = baseActivity;
        this.$navController = navController;
    }

    @Override
    public final Unit invoke(s4.h_2 backStackEntry, s0.j_2 composer, Integer changed) {
        androidx.lifecycle.r0_2.b_2 viewModelFactory;
        changed.intValue();
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        BaseActivity baseActivity = this.$activity;
        // Outside a BaseActivity the activity is null, so viewModelFactory is null too.
        if (baseActivity != null) {
            viewModelFactory = baseActivity.getViewModelFactory();
        } else {
            viewModelFactory = null;
        }
        composer.e(1729797275);
        androidx.lifecycle.u0_2 owner = q4.a_2.a(composer);
        // Without a ViewModelStoreOwner the screen cannot get its view model, so the route throws
        // IllegalStateException instead of drawing.
        if (owner != null) {
            // Owners that are androidx.lifecycle.k_2 supply their own e() value. All others get
            // p4.a_2.a_3.b.
            androidx.lifecycle.o0_2 viewModel = q4.b_2.a(InvoiceSearchViewModel.class, owner, viewModelFactory, owner instanceof androidx.lifecycle.k_2 ? ((androidx.lifecycle.k_2) owner).e() : p4.a_2.a_3.b, composer);
            composer.G();
            // Both callbacks share the same nav controller captured from the graph builder.
            InvoiceSearchScreenKt.InvoiceSearchScreen((InvoiceSearchViewModel) viewModel, new PopBackStackAction(this.$navController), true, new NavigateToInvoiceDetails(this.$navController), composer, 392);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
    }
}
