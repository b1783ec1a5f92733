package app.ui.customers;

import android.view.View;

import androidx.compose.ui.platform.c2_2$a;
import androidx.compose.ui.platform.q0_2;

import app.ui2.ResponsiveDrawerFragment;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import java.util.WeakHashMap;

import s0.y1_2;

import androidx.navigation.NavHostController;

import z.b2_2;
import z.e2_2;
import z.f2_2;
import z.g2_2;
import androidx.navigation.compose.NavHostKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the customer list through a nav host. Both destination ids must equal the route strings
 * NavHostBuilder registers.
 */
public final class CustomerListScreen extends ResponsiveDrawerFragment {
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
    public final void content(final NavHostController navHostController, s0.j_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(navHostController, "navHostController");
        s0.k_2 restartGroup = composer.q(-94197306);
        // Only bits 4 to 6 of changed pass through, with 8 added. For example, changed 0x7F passes
        // 0x78.
        renderNavHost2(navHostController, restartGroup, changed & 0x70 | 8);
        // When W() returns a scope, it gets a lambda that reruns content with the same controller
        // and changed with bit 0 set, passed through j0.
        y1_2 scope = restartGroup.W();
        if (scope != null) {
            final class ContentUpdate extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o, Object o1) {
                    s0.j_2 nextComposer = (s0.j_2) o;
                    ((Number) o1).intValue();
                    int flags = ac.d_2.j0(changed | 1);
                    CustomerListScreen.this.content(navHostController, nextComposer, flags);
                    return Unit.INSTANCE;
                }

                public ContentUpdate() {
                    super(2);
                }
            }
            scope.d = new ContentUpdate();
        }
    }

    public final void renderNavHost2(final NavHostController navHostController, s0.j_2 composer, final int changed) {
        s0.k_2 restartGroup = composer.q(1419877367);
        // The context is cast to BaseActivity only if it is one; otherwise null reaches
        // NavHostBuilder and the screens.
        Object context = restartGroup.m(q0_2.b_4);
        BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        float drawerScrimAlpha = getDrawerScrimAlpha(restartGroup);
        String destination = getNavigationDestination(restartGroup);
        restartGroup.e(-282936756);
        WeakHashMap<View, e2_2> insetsCache = e2_2.u;
        e2_2 insets = e2_2.a_2.c(restartGroup);
        restartGroup.S(false);
        y1.i_2<b2_2> insetsLocal = f2_2.a_5;
        c2_2$a inspectorInfo = c2_2$a.b;
        // Of the insets, only the g value feeds the modifier.
        g2_2 insetsModifier = new g2_2(insets.g);
        // destination must name a route NavHostBuilder registers, and only the compact and large
        // route strings are registered.
        NavHostKt.NavHost(navHostController, destination, new f1.f_2(inspectorInfo, insetsModifier), null, new NavHostBuilder(drawerScrimAlpha, navHostController, baseActivity), restartGroup, 8, 8);
        y1_2 scope = restartGroup.W();
        if (scope != null) {
            // Reruns renderNavHost2 with the same controller, with changed's bit 0 set and passed
            // through j0.
            final class RenderNavHost2Update extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    s0.j_2 nextComposer = (s0.j_2) o1;
                    ((Number) o2).intValue();
                    int flags = ac.d_2.j0(changed | 1);
                    int stable = CustomerListScreen.$stable;
                    CustomerListScreen.this.renderNavHost2(navHostController, nextComposer, flags);
                    return Unit.INSTANCE;
                }

                public RenderNavHost2Update() {
                    super(2);
                }
            }
            scope.d = new RenderNavHost2Update();
        }
    }
}
