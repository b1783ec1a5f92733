package app.ui2;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.l3_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.main.MainActivity;
import com.google.android.gms.internal.measurement.f5_2;

import app.navdrawer.MainActivityBinding;

import java.util.List;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavController.OnDestinationChangedListener;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;
import androidx.compose.ui.unit.Density;

/**
 * Subclasses supply one destination for compact windows, another for wider ones, and the nav host
 * that shows them.
 */
public abstract class ResponsiveDrawerFragment extends BaseFragment {
    public final BackPressCallback backPressCallback = new BackPressCallback();
    /**
     * Reacts to every destination change of the controller it is added to.
     */
    public final OnDestinationChangedListener destinationListener = new OnDestinationChangedListener() {
        @Override
        public final void a(NavController controller, NavDestination destination) {
            Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(destination, "destination");
            String route = destination.getRoute();
            ResponsiveDrawerFragment fragment = ResponsiveDrawerFragment.this;
            // The drawer is usable only on this fragment's own destinations
            if (Intrinsics.areEqual(route, fragment.getCompactDestinationId()) ? true : Intrinsics.areEqual(route, fragment.getExpandedDestinationId())) {
                updateDrawerLock(fragment, true);
            } else {
                updateDrawerLock(fragment, false);
            }
        }
    };

    /**
     * true unlocks the drawer (LOCK_MODE_UNLOCKED, 0); false locks it closed
     * (LOCK_MODE_LOCKED_CLOSED, 1). Activities other than MainActivity are left alone.
     */
    public static final void updateDrawerLock(ResponsiveDrawerFragment fragment, boolean isExpanded) {
        FragmentActivity activity = fragment.V();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            if (isExpanded) {
                MainActivityBinding mainActivityBinding = mainActivity.binding;
                // A null binding throws here, so destination changes must not arrive before
                // MainActivity sets binding.
                if (mainActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainActivityBinding.drawerLayout.setDrawerLockMode(0);
            } else {
                MainActivityBinding mainActivityBinding = mainActivity.binding;
                if (mainActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainActivityBinding.drawerLayout.setDrawerLockMode(1);
            }
        }
    }

    public abstract String getCompactDestinationId();

    public final float getDrawerScrimAlpha(Composer composer) {
        composer.startReplaceableGroup(-1414963978);
        r0.b_2 windowSizeClass = computeWindowSizeClass(composer);
        Set<r0.c_2> set = r0.c_2.b;
        // Width class 2 gets a lighter scrim (0.36); every other class gets 0.42.
        float alpha = windowSizeClass.a == 2 ? 0.36F : 0.42F;
        composer.endReplaceableGroup();
        return alpha;
    }

    public abstract String getExpandedDestinationId();

    public final String getNavigationDestination(Composer composer) {
        composer.startReplaceableGroup(1986107526);
        r0.b_2 windowSizeClass = computeWindowSizeClass(composer);
        Set<r0.c_2> set = r0.c_2.b;
        // Only width class 0 uses the compact destination; every other class maps to the expanded
        // one.
        String destinationId = windowSizeClass.a == 0 ? getCompactDestinationId() : getExpandedDestinationId();
        composer.endReplaceableGroup();
        return destinationId;
    }

    /**
     * Size classes come from the activity's current window bounds on every call, not from a stored
     * value.
     */
    public final r0.b_2 computeWindowSizeClass(Composer composer) {
        composer.startReplaceableGroup(1633002925);
        FragmentActivity activity = V();
        composer.startReplaceableGroup(866044206);
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        q5.c_2.a.getClass();
        q5.d_2 calculator = q5.d_2.b;
        Intrinsics.checkNotNullParameter(calculator, "it");
        p5.a_2 bounds = calculator.a(activity).a;
        bounds.getClass();
        int right = bounds.c;
        int bottom = bounds.d;
        int left = bounds.a;
        int top = bounds.b;
        // The bounds pass through density before the breakpoints are compared.
        long size = density.C(f5_2.C(new Rect(left, top, right, bottom)).c());
        Set<r0.c_2> supportedWidths = r0.c_2.b;
        Set<r0.a_2> supportedHeights = r0.a_2.b;
        float width = s2.h_2.b(size);
        float zero = 0;
        // Zero width is accepted; only a negative one throws.
        if (Float.compare(width, zero) < 0) {
            throw new IllegalArgumentException("Width must not be negative");
        }
        if (supportedWidths.isEmpty()) {
            throw new IllegalArgumentException("Must support at least one size class");
        }
        // Picks the largest supported width class whose breakpoint the width reaches
        List<r0.c_2> widthClasses = r0.c_2.c;
        int widthCount = widthClasses.size();
        // Stays 0 only when no listed class is in supportedWidths; otherwise a miss on every
        // breakpoint leaves the last supported candidate.
        int widthClass = 0;
        for (int index = 0; index < widthCount; index++) {
            int candidate = widthClasses.get(index).a;
            if (supportedWidths.contains(new r0.c_2(candidate))) {
                int compare = Float.compare(width, r0.c_2.a_2.a(candidate));
                widthClass = candidate;
                if (compare >= 0) {
                    break;
                }
            }
        }
        Set<r0.a_2> heightBreakpoints = r0.a_2.b;
        float height = s2.h_2.a(size);
        if (Float.compare(height, zero) < 0) {
            throw new IllegalArgumentException("Width must not be negative");
        }
        if (supportedHeights.isEmpty()) {
            throw new IllegalArgumentException("Must support at least one size class");
        }
        List<r0.a_2> heightClasses = r0.a_2.c;
        int heightCount = heightClasses.size();
        // Height starts at 2, unlike width at 0, and falls back the same way when no breakpoint is
        // reached.
        int heightClass = 2;
        for (int index = 0; index < heightCount; index++) {
            int candidate = heightClasses.get(index).a;
            if (supportedHeights.contains(new r0.a_2(candidate))) {
                if (Float.compare(height, r0.a_2.a_3.a(candidate)) >= 0) {
                    heightClass = candidate;
                    break;
                }
                heightClass = candidate;
            }
        }
        r0.b_2 windowSizeClass = new r0.b_2(widthClass, heightClass);
        // These two calls close the groups opened at the top in reverse order; dropping one
        // unbalances the composer.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return windowSizeClass;
    }

    public abstract void renderNavHost(NavHostController navController, Composer composer, int changed);

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ComponentActivity activity = V();
        LifecycleOwner lifecycleOwner = t();
        BackPressCallback callback = this.backPressCallback;
        // Registers backPressCallback for lifecycleOwner's lifetime, so back presses reach it
        // while this view exists.
        activity.h.a(lifecycleOwner, callback);
        ComposeView composeView = new ComposeView(X(), null, 6);
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class ComposeContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                    Object lifecycleKey = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
                    ResponsiveDrawerFragment fragment = ResponsiveDrawerFragment.this;
                    // This effect is keyed on lifecycleKey; the one below uses the fixed key
                    // al.n_2.a instead.
                    EffectsKt.DisposableEffect(lifecycleKey, new DrawerDisposableEffectResult(navController, fragment), composer, 0);
                    EffectsKt.LaunchedEffect(Unit.INSTANCE, new DrawerListenerEffect(navController, fragment, null), composer, 0);
                    fragment.renderNavHost(navController, composer, 72);
                }
                return Unit.INSTANCE;
            }

            public ComposeContent() {
                super(2);
            }
        }
        ComposeContent content = new ComposeContent();
        composeView.setContent((Function2) new ComposableLambdaImpl(-1962360269, true, content));
        return composeView;
    }
}
