/*
 * Base fragment that hosts a Compose navigation graph and keeps the activity's drawer locked
 * except on two routes that subclasses supply. onCreateView registers a back callback and builds a
 * ComposeView. That view's content remembers a NavHostController, starts two effects on it, then
 * calls renderNavHost. destinationListener unlocks the MainActivity drawer when the route matches
 * either supplied id and locks it closed otherwise. The width-class helpers pick a destination id
 * and a scrim alpha.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.runtime.Composer;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.main.MainActivity;

import app.navdrawer.MainActivityBinding;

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
import androidx.compose.material3.windowsizeclass.AndroidWindowSizeClass_androidKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;

public abstract class ResponsiveDrawerFragment extends BaseFragment {
    /**
     * Enabled from construction, so once onCreateView adds it, it handles back presses while the
     * view lifecycle is at least started.
     */
    public final BackPressCallback backPressCallback = new BackPressCallback();
    /**
     * A single listener instance per fragment, so the same object can later be removed by
     * identity, as DestinationListenerDisposable does.
     */
    public final OnDestinationChangedListener destinationListener = new OnDestinationChangedListener() {
        @Override
        public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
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
     * Does nothing unless the host is a MainActivity. true sets DrawerLayout lock mode 0
     * (unlocked), and false sets 1 (locked closed). requireActivity throws when the fragment is
     * detached, and an unset binding throws UninitializedPropertyAccessException.
     */
    public static final void updateDrawerLock(ResponsiveDrawerFragment fragment, boolean isExpanded) {
        FragmentActivity activity = fragment.requireActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            if (isExpanded) {
                MainActivityBinding mainActivityBinding = mainActivity.binding;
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

    /**
     * Route compared by destinationListener and returned by getNavigationDestination for width
     * class index 0.
     */
    public abstract String getCompactDestinationId();

    public final float getDrawerScrimAlpha(Composer composer) {
        composer.startReplaceableGroup(-1414963978);
        WindowSizeClass windowSizeClass = computeWindowSizeClass(composer);
        float alpha = WindowSizeClassExt.widthClassIndex(windowSizeClass) == 2 ? 0.36F : 0.42F;
        composer.endReplaceableGroup();
        return alpha;
    }

    /**
     * Route accepted by destinationListener and returned for any width class index other than 0.
     */
    public abstract String getExpandedDestinationId();

    public final String getNavigationDestination(Composer composer) {
        composer.startReplaceableGroup(1986107526);
        WindowSizeClass windowSizeClass = computeWindowSizeClass(composer);
        // Index 0 selects the compact id; any other index, such as 1 or 2, selects the expanded
        // id.
        String destinationId = WindowSizeClassExt.widthClassIndex(windowSizeClass) == 0 ? getCompactDestinationId() : getExpandedDestinationId();
        composer.endReplaceableGroup();
        return destinationId;
    }

    public final WindowSizeClass computeWindowSizeClass(Composer composer) {
        composer.startReplaceableGroup(1633002925);
        // calculateWindowSizeClass reads the activity's current window size, so this result, and
        // both helpers built on it, follow resizes and rotation on recomposition.
        WindowSizeClass windowSizeClass = AndroidWindowSizeClass_androidKt.calculateWindowSizeClass(requireActivity(), composer, 8);
        composer.endReplaceableGroup();
        return windowSizeClass;
    }

    /**
     * Subclasses compose their NavHost here with the controller remembered in onCreateView's
     * content. It runs on every composition of that content, after both effects are declared.
     */
    public abstract void renderNavHost(NavHostController navController, Composer composer, int changed);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ComponentActivity activity = requireActivity();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        BackPressCallback callback = this.backPressCallback;
        // Tying the callback to the view lifecycle owner removes it automatically when the view
        // lifecycle is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(lifecycleOwner, callback);
        ComposeView composeView = new ComposeView(requireContext(), null, 0);
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached from its window.
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class ComposeContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberNavController keeps one controller across recompositions of this
                    // content.
                    NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                    Object lifecycleKey = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
                    ResponsiveDrawerFragment fragment = ResponsiveDrawerFragment.this;
                    // This effect is keyed on lifecycleKey; the one below uses the fixed key
                    // Unit.INSTANCE instead.
                    EffectsKt.DisposableEffect(lifecycleKey, new DrawerDisposableEffect(navController, fragment), composer, 0);
                    // Keyed on Unit.INSTANCE, this effect starts once when the content enters
                    // composition and is cancelled when it leaves.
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
        // Tracking is on for this lambda, unlike the static holder lambdas, so its content can be
        // invalidated and recomposed.
        composeView.setContent((Function2) new ComposableLambdaImpl(-1962360269, true, content));
        return composeView;
    }
}
