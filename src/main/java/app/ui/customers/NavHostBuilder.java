package app.ui.customers;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import s4.k0_2;
import s4.m0_2;

/**
 * Registers both customer-list routes. The route strings must stay equal to CustomerListScreen's
 * compactRoute and largeRoute.
 */
public final class NavHostBuilder extends ml.k_2 implements ll.l_2 {
    public final BaseActivity $activity;
    public final m0_2 $navHostController;
    public final float $scrimAlpha;

    public NavHostBuilder(float f, m0_2 navigator, BaseActivity baseActivity) {
        super(1);
        this.$activity = baseActivity;
        this.$navHostController = navigator;
        this.$scrimAlpha = f;
    }

    @Override
    public final Object i(Object obj) {
        k0_2 navGraphBuilder = (k0_2) obj;
        ml.j_2.f(navGraphBuilder, "$this$NavHost");
        BaseActivity activity = this.$activity;
        m0_2 navHostController = this.$navHostController;
        // Both screens share the same controller and activity, and the activity is null when the
        // context was not a BaseActivity.
        CompactCustomerListScreen compactScreen = new CompactCustomerListScreen(activity, navHostController);
        androidx.navigation.compose.m_2.a(navGraphBuilder, "CompactCustomerListScreen", null, new a1.a_2(619465554, compactScreen, true), 6);
        // Only the large screen receives the scrim alpha. Its constructor takes the arguments in a
        // different order from the compact screen's.
        LargeCustomerListScreen largeScreen = new LargeCustomerListScreen(this.$scrimAlpha, navHostController, activity);
        androidx.navigation.compose.m_2.a(navGraphBuilder, "LargeCustomerListScreen", null, new a1.a_2(1328903995, largeScreen, true), 6);
        return al.n_2.a;
    }
}
