/*
 * Fragment screen that gives ResponsiveDrawerFragment its compact and expanded route names and
 * draws a navigation host for them. renderNavHost opens a restart group and calls renderNavHost2.
 * renderNavHost2 reads the local context, scrim alpha and destination, pads for the system bars
 * and hands a NavHostBuilder to the host. Each method registers a lambda with its recompose scope
 * so that Compose can rerun just that method with the same controller.
 */
package app.ui.customers;

import androidx.compose.runtime.Composer;

import app.ui2.ResponsiveDrawerFragment;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.navigation.NavHostController;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.compose.NavigationNavHost;

public final class CustomerListScreen extends ResponsiveDrawerFragment {
    /**
     * Both route strings must equal the routes that NavHostBuilder registers, or the host cannot
     * find these destinations.
     */
    public final String compactRoute = "CompactCustomerListScreen";
    public final String largeRoute = "LargeCustomerListScreen";
    public static final int $stable = 0;

    @Override
    public final String getCompactDestinationId() {
        return this.compactRoute;
    }

    @Override
    public final String getExpandedDestinationId() {
        return this.largeRoute;
    }

    @Override
    public final void renderNavHost(final NavHostController navHostController, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(navHostController, "navHostController");
        Composer restartGroup = composer.startRestartGroup(-94197306);
        // Keeps only bits 4 to 6 of the caller's flags and adds bit 3. Example: changed 0x35 gives
        // 0x30 | 8, which is 0x38.
        renderNavHost2(navHostController, restartGroup, changed & 0x70 | 8);
        // When endRestartGroup() returns a scope, it gets a lambda that reruns renderNavHost with the same controller
        // and changed with bit 0 set, passed through updateChangedFlags.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            final class ContentUpdate extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer nextComposer = (Composer) o;
                    ((Number) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    CustomerListScreen.this.renderNavHost(navHostController, nextComposer, flags);
                    return Unit.INSTANCE;
                }

                public ContentUpdate() {
                    super(2);
                }
            }
            scope.updateScope(new ContentUpdate());
        }
    }

    public final void renderNavHost2(final NavHostController navHostController, Composer composer, final int changed) {
        Composer restartGroup = composer.startRestartGroup(1419877367);
        Object context = restartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // A context that is not a BaseActivity becomes null here, so NavHostBuilder and the
        // screens it builds may receive a null activity.
        BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        // Scrim alpha and destination come from inherited helpers, which are read with this
        // group's composer.
        float drawerScrimAlpha = getDrawerScrimAlpha(restartGroup);
        String destination = getNavigationDestination(restartGroup);
        // Only the system bars insets pad the nav host.
        WindowInsets insets = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, restartGroup, 8);
        // NavHostBuilder captures alpha, controller and activity, and a new builder is made on
        // every run of this method.
        NavigationNavHost.NavHost(navHostController, destination, WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion, insets), null, new NavHostBuilder(drawerScrimAlpha, navHostController, baseActivity), restartGroup, 8, 8);
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            final class RenderNavHost2Update extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer nextComposer = (Composer) o1;
                    ((Number) o2).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int stable = CustomerListScreen.$stable;
                    // Reruns renderNavHost2 itself, not renderNavHost, so recomposing this scope
                    // does not reopen the outer group.
                    CustomerListScreen.this.renderNavHost2(navHostController, nextComposer, flags);
                    return Unit.INSTANCE;
                }

                public RenderNavHost2Update() {
                    super(2);
                }
            }
            scope.updateScope(new RenderNavHost2Update());
        }
    }
}
