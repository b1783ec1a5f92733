/*
 * Builds the invoice navigation graph for the NavHost in InvoiceFragment.InvoiceNavHost. Each
 * route string is bound to a content object wrapped in a ComposableLambdaImpl with its own fixed
 * key. Ten routes are full-screen composable destinations, and five large-layout routes are
 * dialogs. Every content object gets the activity and NavHostController. The scrim alpha goes only
 * to the large list and large search routes, the fragment and window size class only to the
 * summary and details routes, and the changed flags only to the details route. Route strings here
 * must match the literals used by navigate calls elsewhere, such as "CompactInvoiceSearch" and
 * "CompactInvoiceDetails/".
 */
package app.invoice.ui;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;

import kotlin.jvm.functions.Function3;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;
import androidx.navigation.compose.NavGraphBuilderKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.compose.NavigationComposable;

/** Registers every invoice destination of the navigation graph. */
public final class InvoiceNavGraphBuilder extends Lambda<Unit> implements Function1<NavGraphBuilder, Unit> {
    /**
     * May be null when the host context is not a BaseActivity, and it is passed unchanged to every
     * route's content.
     */
    public final BaseActivity $activity;
    public final NavHostController $navController;
    public final float $drawerScrimAlpha;
    public final InvoiceFragment $fragment;
    public final WindowSizeClass $windowSizeClass;
    public final int $$changed;

    public InvoiceNavGraphBuilder(BaseActivity activity, NavHostController navController, float drawerScrimAlpha, InvoiceFragment fragment,
            WindowSizeClass windowSizeClass, int changed) {
        // super(1) marks this as a one-argument function, matching the single NavGraphBuilder
        // parameter of invoke.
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
        // The receiver is the NavGraphBuilder that NavHost supplies, and each composable or dialog
        // call below adds one destination to it.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        BaseActivity activity = this.$activity;
        NavHostController navController = this.$navController;
        InvoicesListContent compactInvoicesList = new InvoicesListContent(activity, navController);
        // Which list opens first is set by the start destination InvoiceFragment passes to
        // NavHost, not by the order of registration here. Routes without arguments pass two empty
        // lists.
        NavigationComposable.composable(navGraphBuilder, "CompactInvoicesList", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(794776853, true, compactInvoicesList));
        float drawerScrimAlpha = this.$drawerScrimAlpha;
        // InvoiceListRoute and LargeInvoicesListContent take the scrim alpha before the controller
        // and activity, unlike the compact routes.
        InvoiceListRoute largeInvoicesList = new InvoiceListRoute(drawerScrimAlpha, navController, activity);
        NavigationComposable.composable(navGraphBuilder, "LargeInvoicesList", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-113075316, true, largeInvoicesList));
        CompactInvoiceSearchRoute compactInvoiceSearch = new CompactInvoiceSearchRoute(activity, navController);
        // NavigateToCompactInvoiceSearch opens this route by the literal "CompactInvoiceSearch",
        // so both strings must change together.
        NavigationComposable.composable(navGraphBuilder, "CompactInvoiceSearch", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-2118566195, true, compactInvoiceSearch));
        LargeInvoicesListContent largeInvoiceSearch = new LargeInvoicesListContent(drawerScrimAlpha, navController, activity);
        NavigationComposable.composable(navGraphBuilder, "LargeInvoiceSearch", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(170910222, true, largeInvoiceSearch));
        CreateInvoiceScreen createCompactInvoice = new CreateInvoiceScreen(activity, navController);
        // NavigateToCreateCompactInvoice opens this route by the same literal
        // "CreateCompactInvoice".
        NavigationComposable.composable(navGraphBuilder, "CreateCompactInvoice", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-1834580657, true, createCompactInvoice));
        InvoiceFragment fragment = this.$fragment;
        WindowSizeClass windowSizeClass = this.$windowSizeClass;
        // Unlike the routes above, the summary content also gets the fragment and window size
        // class that were read in InvoiceFragment.InvoiceNavHost.
        CreateCompactInvoiceScreen2 compactInvoiceSummary = new CreateCompactInvoiceScreen2(activity, navController, fragment, windowSizeClass);
        NavigationComposable.composable(navGraphBuilder, "CompactInvoiceSummary", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(454895760, true, compactInvoiceSummary));
        CreateCompactInvoiceScreen3 compactEditInvoiceDetails = new CreateCompactInvoiceScreen3(activity, navController);
        NavigationComposable.composable(navGraphBuilder, "CompactEditInvoiceDetails", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-1550595119, true, compactEditInvoiceDetails));
        CreateCompactInvoiceScreen compactInvoiceAddItem = new CreateCompactInvoiceScreen(activity, navController);
        NavigationComposable.composable(navGraphBuilder, "CompactInvoiceAddItem", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(738881298, true, compactInvoiceAddItem));
        // The large add-item, edit-item and edit-details screens are dialogs, each with its own
        // fresh DialogProperties that drops the platform default width.
        DialogProperties addItemProperties = new DialogProperties(true, true, SecureFlagPolicy.Inherit, false, true, "");
        CreateLargeInvoiceScreen largeInvoiceAddItem = new CreateLargeInvoiceScreen(activity, navController);
        // Registered with NavGraphBuilderKt.dialog, so this route shows as a dialog window over
        // the current destination instead of replacing it.
        NavGraphBuilderKt.dialog(navGraphBuilder, "LargeInvoiceAddItem", java.util.Collections.emptyList(), java.util.Collections.emptyList(), addItemProperties, (Function3) new ComposableLambdaImpl(-1112417455, true, largeInvoiceAddItem));
        CompactInvoiceContent compactInvoiceEditItem = new CompactInvoiceContent(activity, navController);
        // The compact edit-item route stays a full-screen composable, while its large counterpart
        // below is a dialog.
        NavigationComposable.composable(navGraphBuilder, "CompactInvoiceEditItem", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-1266609581, true, compactInvoiceEditItem));
        DialogProperties editItemProperties = new DialogProperties(true, true, SecureFlagPolicy.Inherit, false, true, "");
        CreateLargeInvoiceViewModelContent largeInvoiceEditItem = new CreateLargeInvoiceViewModelContent(activity, navController);
        NavGraphBuilderKt.dialog(navGraphBuilder, "LargeInvoiceEditItem", java.util.Collections.emptyList(), java.util.Collections.emptyList(), editItemProperties, (Function3) new ComposableLambdaImpl(1024230088, true, largeInvoiceEditItem));
        // This builds the single argument of the details route, a String.
        NavArgumentBuilder argumentBuilder = new NavArgumentBuilder();
        NavType argumentType = NavType.StringType;
        // StringType passes the id as text, so ids such as "A17" or "42" reach the details content
        // as strings.
        argumentBuilder.setType(argumentType);
        // The argument name must match the {invoiceId} placeholder in the details route below.
        List arguments = CollectionsKt.listOf(new NamedNavArgument("invoiceId", argumentBuilder.build()));
        BaseActivity detailsActivity = this.$activity;
        InvoiceFragment detailsFragment = this.$fragment;
        int changed = this.$$changed;
        NavHostController detailsNavController = this.$navController;
        WindowSizeClass detailsWindowSizeClass = this.$windowSizeClass;
        InvoiceDetailsScreenContent compactInvoiceDetails = new InvoiceDetailsScreenContent(detailsActivity, detailsFragment, changed, detailsNavController, detailsWindowSizeClass);
        // NavigateToInvoiceDetails and SelectInvoiceAndOpen build "CompactInvoiceDetails/" plus an
        // id; for example, "CompactInvoiceDetails/42" fills {invoiceId} with "42".
        NavigationComposable.composable(navGraphBuilder, "CompactInvoiceDetails/{invoiceId}", arguments, java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(1022866836, true, compactInvoiceDetails));
        CreateInvoiceScreen2 createLargeInvoice = new CreateInvoiceScreen2(activity, navController);
        // CreateLargeInvoice and LargeInvoiceSummary are dialogs with the default properties.
        NavGraphBuilderKt.dialog(navGraphBuilder, "CreateLargeInvoice", java.util.Collections.emptyList(), java.util.Collections.emptyList(), new DialogProperties(), (Function3) new ComposableLambdaImpl(-981260791, true, createLargeInvoice));
        // The large summary content takes the same four values as the CompactInvoiceSummary
        // content.
        CreateLargeInvoiceContent largeInvoiceSummary = new CreateLargeInvoiceContent(activity, navController, fragment, windowSizeClass);
        NavGraphBuilderKt.dialog(navGraphBuilder, "LargeInvoiceSummary", java.util.Collections.emptyList(), java.util.Collections.emptyList(), new DialogProperties(), (Function3) new ComposableLambdaImpl(1308215626, true, largeInvoiceSummary));
        DialogProperties editDetailsProperties = new DialogProperties(true, true, SecureFlagPolicy.Inherit, false, true, "");
        CreateInvoiceScreen3 largeEditInvoiceDetails = new CreateInvoiceScreen3(activity, navController);
        // This is the fifteenth and last destination added before the builder returns.
        NavGraphBuilderKt.dialog(navGraphBuilder, "LargeEditInvoiceDetails", java.util.Collections.emptyList(), java.util.Collections.emptyList(), editDetailsProperties, (Function3) new ComposableLambdaImpl(-697275253, true, largeEditInvoiceDetails));
        return Unit.INSTANCE;
    }
}
