package app.invoice.ui;

import kotlin.jvm.functions.Function3;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;
import androidx.navigation.compose.NavGraphBuilderKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.compose.m_2;

/** Registers every invoice destination of the navigation graph. */
public final class InvoiceNavGraphBuilder extends Lambda<Unit> implements Function1<NavGraphBuilder, Unit> {
    public final BaseActivity $activity;
    public final NavHostController $navController;
    public final float $drawerScrimAlpha;
    public final InvoiceFragment $fragment;
    public final r0.b_2 $windowSizeClass;
    public final int $$changed;

    public InvoiceNavGraphBuilder(BaseActivity activity, NavHostController navController, float drawerScrimAlpha, InvoiceFragment fragment,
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
    public final Unit invoke(NavGraphBuilder navGraphBuilder) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        BaseActivity activity = this.$activity;
        NavHostController navController = this.$navController;
        CompactInvoicesListRoute compactInvoicesList = new CompactInvoicesListRoute(activity, navController);
        // Route names are matched elsewhere. NavigateToCompactInvoiceSearch and
        // NavigateToCreateCompactInvoice use the search and create names. InvoiceFragment's start
        // destinations use the list names. Renaming one means renaming all.
        m_2.composable(navGraphBuilder, "CompactInvoicesList", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(794776853, true, compactInvoicesList));
        float drawerScrimAlpha = this.$drawerScrimAlpha;
        // Only the large list and search routes get drawerScrimAlpha. The other large routes get
        // only activity and navController.
        LargeInvoicesListRoute largeInvoicesList = new LargeInvoicesListRoute(drawerScrimAlpha, navController, activity);
        m_2.composable(navGraphBuilder, "LargeInvoicesList", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-113075316, true, largeInvoicesList));
        CompactInvoiceSearchRoute compactInvoiceSearch = new CompactInvoiceSearchRoute(activity, navController);
        m_2.composable(navGraphBuilder, "CompactInvoiceSearch", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-2118566195, true, compactInvoiceSearch));
        LargeInvoiceSearchRoute largeInvoiceSearch = new LargeInvoiceSearchRoute(drawerScrimAlpha, navController, activity);
        m_2.composable(navGraphBuilder, "LargeInvoiceSearch", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(170910222, true, largeInvoiceSearch));
        CreateCompactInvoiceRoute createCompactInvoice = new CreateCompactInvoiceRoute(activity, navController);
        m_2.composable(navGraphBuilder, "CreateCompactInvoice", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-1834580657, true, createCompactInvoice));
        InvoiceFragment fragment = this.$fragment;
        r0.b_2 windowSizeClass = this.$windowSizeClass;
        // Both summary routes also take the fragment and the window size class.
        CompactInvoiceSummaryRoute compactInvoiceSummary = new CompactInvoiceSummaryRoute(activity, navController, fragment, windowSizeClass);
        m_2.composable(navGraphBuilder, "CompactInvoiceSummary", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(454895760, true, compactInvoiceSummary));
        CompactEditInvoiceDetailsRoute compactEditInvoiceDetails = new CompactEditInvoiceDetailsRoute(activity, navController);
        m_2.composable(navGraphBuilder, "CompactEditInvoiceDetails", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-1550595119, true, compactEditInvoiceDetails));
        CompactInvoiceAddItemRoute compactInvoiceAddItem = new CompactInvoiceAddItemRoute(activity, navController);
        m_2.composable(navGraphBuilder, "CompactInvoiceAddItem", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(738881298, true, compactInvoiceAddItem));
        // The large add-item, edit-item and edit-details screens go through m_2.b, each with its
        // own fresh v2.q_2(4, 0).
        v2.q_2 addItemProperties = new v2.q_2(4, 0);
        LargeInvoiceAddItemRoute largeInvoiceAddItem = new LargeInvoiceAddItemRoute(activity, navController);
        NavGraphBuilderKt.dialog(navGraphBuilder, "LargeInvoiceAddItem", java.util.Collections.emptyList(), java.util.Collections.emptyList(), addItemProperties, new ComposableLambdaImpl(-1112417455, true, largeInvoiceAddItem));
        CompactInvoiceEditItemRoute compactInvoiceEditItem = new CompactInvoiceEditItemRoute(activity, navController);
        m_2.composable(navGraphBuilder, "CompactInvoiceEditItem", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-1266609581, true, compactInvoiceEditItem));
        v2.q_2 editItemProperties = new v2.q_2(4, 0);
        LargeInvoiceEditItemRoute largeInvoiceEditItem = new LargeInvoiceEditItemRoute(activity, navController);
        NavGraphBuilderKt.dialog(navGraphBuilder, "LargeInvoiceEditItem", java.util.Collections.emptyList(), java.util.Collections.emptyList(), editItemProperties, new ComposableLambdaImpl(1024230088, true, largeInvoiceEditItem));
        // This builds the single argument of the details route, typed from s4.q0_2.e.
        NavArgumentBuilder argumentBuilder = new NavArgumentBuilder();
        NavType argumentType = NavType.StringType;
        argumentBuilder.a.getClass();
        Unit unit = Unit.INSTANCE;
        s4.f_2 argument = new s4.f_2(argumentType);
        List arguments = CollectionsKt.listOf(new s4.d_2(argument));
        // Details is the only destination that receives the outer changed flags.
        BaseActivity detailsActivity = this.$activity;
        InvoiceFragment detailsFragment = this.$fragment;
        int changed = this.$$changed;
        NavHostController detailsNavController = this.$navController;
        r0.b_2 detailsWindowSizeClass = this.$windowSizeClass;
        CompactInvoiceDetailsRoute compactInvoiceDetails = new CompactInvoiceDetailsRoute(detailsActivity, detailsFragment, changed, detailsNavController, detailsWindowSizeClass);
        // NavigateToInvoiceDetails and SelectInvoiceAndOpen fill {invoiceId} by appending the id
        // after "CompactInvoiceDetails/". This is the only destination given an argument list, and
        // its trailing int is 4 where the list-less compact routes pass 6.
        m_2.composable(navGraphBuilder, "CompactInvoiceDetails/{invoiceId}", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(1022866836, true, compactInvoiceDetails));
        CreateLargeInvoiceRoute createLargeInvoice = new CreateLargeInvoiceRoute(activity, navController);
        // CreateLargeInvoice and LargeInvoiceSummary go through m_2.b with null properties and a
        // trailing 14.
        NavGraphBuilderKt.dialog(navGraphBuilder, "CreateLargeInvoice", java.util.Collections.emptyList(), java.util.Collections.emptyList(), null, (Function3) new ComposableLambdaImpl(-981260791, true, createLargeInvoice));
        LargeInvoiceSummaryRoute largeInvoiceSummary = new LargeInvoiceSummaryRoute(activity, navController, fragment, windowSizeClass);
        NavGraphBuilderKt.dialog(navGraphBuilder, "LargeInvoiceSummary", java.util.Collections.emptyList(), java.util.Collections.emptyList(), null, (Function3) new ComposableLambdaImpl(1308215626, true, largeInvoiceSummary));
        v2.q_2 editDetailsProperties = new v2.q_2(4, 0);
        LargeEditInvoiceDetailsRoute largeEditInvoiceDetails = new LargeEditInvoiceDetailsRoute(activity, navController);
        NavGraphBuilderKt.dialog(navGraphBuilder, "LargeEditInvoiceDetails", java.util.Collections.emptyList(), java.util.Collections.emptyList(), editDetailsProperties, new ComposableLambdaImpl(-697275253, true, largeEditInvoiceDetails));
        return Unit.INSTANCE;
    }
}
