package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Registers every invoice destination of the navigation graph. */
public final class InvoiceNavGraphBuilder extends Lambda<Unit> implements Function1<s4.k0_2, Unit> {
    public final BaseActivity $activity;
    public final s4.m0_2 $navController;
    public final float $drawerScrimAlpha;
    public final InvoiceFragment $fragment;
    public final r0.b_2 $windowSizeClass;
    public final int $$changed;

    public InvoiceNavGraphBuilder(BaseActivity activity, s4.m0_2 navController, float drawerScrimAlpha, InvoiceFragment fragment,
            r0.b_2 windowSizeClass, int changed) {
        super(1);
        this.$activity = activity;
        this.$navController = navController;
        this.$drawerScrimAlpha = drawerScrimAlpha;
        this.$fragment = fragment;
        this.$windowSizeClass = windowSizeClass;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(s4.k0_2 navGraphBuilder) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        BaseActivity activity = this.$activity;
        s4.m0_2 navController = this.$navController;
        CompactInvoicesListRoute compactInvoicesList = new CompactInvoicesListRoute(activity, navController);
        // Route names are matched elsewhere. NavigateToCompactInvoiceSearch and
        // NavigateToCreateCompactInvoice use the search and create names. InvoiceFragment's start
        // destinations use the list names. Renaming one means renaming all.
        androidx.navigation.compose.m_2.a(navGraphBuilder, "CompactInvoicesList", null, new a1.a_2(794776853, compactInvoicesList, true), 6);
        float drawerScrimAlpha = this.$drawerScrimAlpha;
        // Only the large list and search routes get drawerScrimAlpha. The other large routes get
        // only activity and navController.
        LargeInvoicesListRoute largeInvoicesList = new LargeInvoicesListRoute(drawerScrimAlpha, navController, activity);
        androidx.navigation.compose.m_2.a(navGraphBuilder, "LargeInvoicesList", null, new a1.a_2(-113075316, largeInvoicesList, true), 6);
        CompactInvoiceSearchRoute compactInvoiceSearch = new CompactInvoiceSearchRoute(activity, navController);
        androidx.navigation.compose.m_2.a(navGraphBuilder, "CompactInvoiceSearch", null, new a1.a_2(-2118566195, compactInvoiceSearch, true), 6);
        LargeInvoiceSearchRoute largeInvoiceSearch = new LargeInvoiceSearchRoute(drawerScrimAlpha, navController, activity);
        androidx.navigation.compose.m_2.a(navGraphBuilder, "LargeInvoiceSearch", null, new a1.a_2(170910222, largeInvoiceSearch, true), 6);
        CreateCompactInvoiceRoute createCompactInvoice = new CreateCompactInvoiceRoute(activity, navController);
        androidx.navigation.compose.m_2.a(navGraphBuilder, "CreateCompactInvoice", null, new a1.a_2(-1834580657, createCompactInvoice, true), 6);
        InvoiceFragment fragment = this.$fragment;
        r0.b_2 windowSizeClass = this.$windowSizeClass;
        // Both summary routes also take the fragment and the window size class.
        CompactInvoiceSummaryRoute compactInvoiceSummary = new CompactInvoiceSummaryRoute(activity, navController, fragment, windowSizeClass);
        androidx.navigation.compose.m_2.a(navGraphBuilder, "CompactInvoiceSummary", null, new a1.a_2(454895760, compactInvoiceSummary, true), 6);
        CompactEditInvoiceDetailsRoute compactEditInvoiceDetails = new CompactEditInvoiceDetailsRoute(activity, navController);
        androidx.navigation.compose.m_2.a(navGraphBuilder, "CompactEditInvoiceDetails", null, new a1.a_2(-1550595119, compactEditInvoiceDetails, true), 6);
        CompactInvoiceAddItemRoute compactInvoiceAddItem = new CompactInvoiceAddItemRoute(activity, navController);
        androidx.navigation.compose.m_2.a(navGraphBuilder, "CompactInvoiceAddItem", null, new a1.a_2(738881298, compactInvoiceAddItem, true), 6);
        // The large add-item, edit-item and edit-details screens go through m_2.b, each with its
        // own fresh v2.q_2(4, 0).
        v2.q_2 addItemProperties = new v2.q_2(4, 0);
        LargeInvoiceAddItemRoute largeInvoiceAddItem = new LargeInvoiceAddItemRoute(activity, navController);
        androidx.navigation.compose.m_2.b(navGraphBuilder, "LargeInvoiceAddItem", addItemProperties, new a1.a_2(-1112417455, largeInvoiceAddItem, true), 6);
        CompactInvoiceEditItemRoute compactInvoiceEditItem = new CompactInvoiceEditItemRoute(activity, navController);
        androidx.navigation.compose.m_2.a(navGraphBuilder, "CompactInvoiceEditItem", null, new a1.a_2(-1266609581, compactInvoiceEditItem, true), 6);
        v2.q_2 editItemProperties = new v2.q_2(4, 0);
        LargeInvoiceEditItemRoute largeInvoiceEditItem = new LargeInvoiceEditItemRoute(activity, navController);
        androidx.navigation.compose.m_2.b(navGraphBuilder, "LargeInvoiceEditItem", editItemProperties, new a1.a_2(1024230088, largeInvoiceEditItem, true), 6);
        // This builds the single argument of the details route, typed from s4.q0_2.e.
        s4.g_2 argumentBuilder = new s4.g_2();
        s4.q0_2$j argumentType = s4.q0_2.e;
        argumentBuilder.a.getClass();
        Unit unit = Unit.INSTANCE;
        s4.f_2 argument = new s4.f_2(argumentType);
        List arguments = ac.d_2.P(new s4.d_2(argument));
        // Details is the only destination that receives the outer changed flags.
        BaseActivity detailsActivity = this.$activity;
        InvoiceFragment detailsFragment = this.$fragment;
        int changed = this.$$changed;
        s4.m0_2 detailsNavController = this.$navController;
        r0.b_2 detailsWindowSizeClass = this.$windowSizeClass;
        CompactInvoiceDetailsRoute compactInvoiceDetails = new CompactInvoiceDetailsRoute(detailsActivity, detailsFragment, changed, detailsNavController, detailsWindowSizeClass);
        // NavigateToInvoiceDetails and SelectInvoiceAndOpen fill {invoiceId} by appending the id
        // after "CompactInvoiceDetails/". This is the only destination given an argument list, and
        // its trailing int is 4 where the list-less compact routes pass 6.
        androidx.navigation.compose.m_2.a(navGraphBuilder, "CompactInvoiceDetails/{invoiceId}", arguments,
                new a1.a_2(1022866836, compactInvoiceDetails, true), 4);
        CreateLargeInvoiceRoute createLargeInvoice = new CreateLargeInvoiceRoute(activity, navController);
        // CreateLargeInvoice and LargeInvoiceSummary go through m_2.b with null properties and a
        // trailing 14.
        androidx.navigation.compose.m_2.b(navGraphBuilder, "CreateLargeInvoice", null, new a1.a_2(-981260791, createLargeInvoice, true), 14);
        LargeInvoiceSummaryRoute largeInvoiceSummary = new LargeInvoiceSummaryRoute(activity, navController, fragment, windowSizeClass);
        androidx.navigation.compose.m_2.b(navGraphBuilder, "LargeInvoiceSummary", null, new a1.a_2(1308215626, largeInvoiceSummary, true), 14);
        v2.q_2 editDetailsProperties = new v2.q_2(4, 0);
        LargeEditInvoiceDetailsRoute largeEditInvoiceDetails = new LargeEditInvoiceDetailsRoute(activity, navController);
        androidx.navigation.compose.m_2.b(navGraphBuilder, "LargeEditInvoiceDetails", editDetailsProperties, new a1.a_2(-697275253, largeEditInvoiceDetails, true), 6);
        return Unit.INSTANCE;
    }
}
