/*
 * Hosts the invoice screens in a ResponsiveDrawerFragment. renderNavHost opens a restart group and
 * calls InvoiceNavHost, which reads the context, drawer scrim alpha, window size class and start
 * destination, then builds a NavHost whose graph comes from InvoiceNavGraphBuilder. Both
 * composable methods register a restart lambda bound to the same NavHostController.
 * navigateToInvoiceList switches between the two list routes, whose names are also returned as the
 * compact and expanded destination ids.
 */
package app.invoice.ui;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.ui2.ResponsiveDrawerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.compose.NavigationNavHost;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.ui.Modifier;

public final class InvoiceFragment extends ResponsiveDrawerFragment {

    public static final int STABILITY = 0;

    /**
     * Must equal the compact list route registered in InvoiceNavGraphBuilder and the literal used
     * by navigateToInvoiceList.
     */
    public final String compactStartDestination = "CompactInvoicesList";

    /**
     * The same rule holds for the large list route: this value must match "LargeInvoicesList" in
     * the graph.
     */
    public final String largeStartDestination = "LargeInvoicesList";

    /** Navigates to the invoices list for the given size class (0 selects the compact list). */
    public static final void navigateToInvoiceList(InvoiceFragment invoiceFragment, NavHostController navController, int sizeClass) {
        // getClass() on a null fragment throws NullPointerException here, before any route is
        // chosen, and the same holds for navController below.
        invoiceFragment.getClass();
        String route;
        // Only 0 picks the compact route; any other size class, for example 1 or 2, picks
        // "LargeInvoicesList".
        if (sizeClass == 0) {
            route = "CompactInvoicesList";
        } else {
            route = "LargeInvoicesList";
        }
        NavigatePopUpOptions popUpOptions = new NavigatePopUpOptions(route);
        navController.getClass();
        // NavOptionsBuilderKt.navOptions builds the options from a NavigatePopUpOptions that
        // receives the same route string as the target.
        navController.navigate(route, NavOptionsBuilderKt.navOptions(popUpOptions), null);
    }

    @Override
    public final void renderNavHost(NavHostController navController, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(navController, "navHostController");
        Composer restartComposer = composer.startRestartGroup(-524361015);
        // Only the caller's bits under mask 112 are kept, and bit 3 is set; for example, changed
        // 119 gives (119 & 112) | 8 = 112 | 8 = 120.
        InvoiceNavHost(navController, restartComposer, (changed & 112) | 8);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // The restart lambda is attached only when endRestartGroup() returns a scope. It re-enters
        // NavigationContent with changed | 1 passed through RecomposeScopeImplKt.updateChangedFlags.
        if (scope != null) {
            final class RestartNavigationContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                public RestartNavigationContent() {
                    super(2);
                }

                @Override
                public final Unit invoke(Composer nextComposer, Integer nextChanged) {
                    nextChanged.intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InvoiceFragment.this.renderNavHost(navController, nextComposer, updatedChanged);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartNavigationContent());
        }
    }

    public final void InvoiceNavHost(NavHostController navController, Composer composer, int changed) {
        float drawerScrimAlpha;
        WindowSizeClass computeWindowSizeClass;
        String navigationDestination;
        Composer restartComposer = composer.startRestartGroup(-297176752);
        // A context that is not a BaseActivity yields null, which goes to every route content and
        // leaves CompactInvoiceSearchRoute with no view model factory.
        Object context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        // These come from inherited methods that take the composer: alpha and size class are
        // captured into InvoiceNavGraphBuilder, and the destination becomes the NavHost start
        // route.
        drawerScrimAlpha = getDrawerScrimAlpha(restartComposer);
        computeWindowSizeClass = computeWindowSizeClass(restartComposer);
        navigationDestination = getNavigationDestination(restartComposer);
        // Padding by the system bar insets keeps every route inside the area not taken by the
        // status and navigation bars.
        WindowInsets insets = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, restartComposer, 8);
        // A new InvoiceNavGraphBuilder is made on each composition with the caller's changed
        // flags, which reach only the invoice details route.
        NavigationNavHost.NavHost(navController, navigationDestination, WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion, insets), null,
                new InvoiceNavGraphBuilder(baseActivity, navController, drawerScrimAlpha, this, computeWindowSizeClass, changed),
                restartComposer, 8, 8);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // The restart lambda is attached only when endRestartGroup() returns a scope, and it re-enters
        // InvoiceNavHost with changed | 1 passed through RecomposeScopeImplKt.updateChangedFlags.
        if (scope != null) {
            final class RestartInvoiceNavHost extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                public RestartInvoiceNavHost() {
                    super(2);
                }

                @Override
                public final Unit invoke(Composer nextComposer, Integer nextChanged) {
                    nextChanged.intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int stability = InvoiceFragment.STABILITY;
                    InvoiceFragment.this.InvoiceNavHost(navController, nextComposer, updatedChanged);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartInvoiceNavHost());
        }
    }

    @Override
    public final String getCompactDestinationId() {
        return compactStartDestination;
    }

    @Override
    public final String getExpandedDestinationId() {
        return largeStartDestination;
    }
}
