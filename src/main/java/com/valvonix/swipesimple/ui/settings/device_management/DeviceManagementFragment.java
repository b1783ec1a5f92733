/*
 * Hosts the device-management Compose screen inside a fragment. onCreateView obtains a
 * DeviceManagementViewModel, adds a lifecycle observer that starts the model and registers
 * backCallback, then returns a ComposeView whose content remembers a NavHostController and draws
 * TabScreen. TabScreen builds a NavHost from DeviceManagementNavGraph, and ScaffoldContent wraps
 * DeviceManagementContent and DeviceManagementBody in a Material3 scaffold.
 */
package com.valvonix.swipesimple.ui.settings.device_management;

import androidx.navigation.compose.NavHostControllerKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.devicemanagement.DeviceManagementBody;
import app.devicemanagement.DeviceManagementBodyRecomposer;
import app.devicemanagement.DeviceManagementContent;
import app.devicemanagement.DeviceManagementNavGraph;
import app.devicemanagement.DeviceManagementPreviewContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3Scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import app.viewmodel.BaseViewModel;
import app.viewmodel.OwnerType;
import app.compose.NavigationNavHost;
import kotlin.jvm.functions.Function3;

public final class DeviceManagementFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; the lifecycle observer and backCallback throw
     * UninitializedPropertyAccessException if they run before that.
     */
    public DeviceManagementViewModel viewModel;

    /**
     * Static composable that takes the fragment explicitly; getClass() on it throws
     * NullPointerException for a null fragment.
     */
    public static final void ScaffoldContent(DeviceManagementFragment fragment, Function0<Unit> onBack, Composer composer, int changed) {
        fragment.getClass();
        Composer restartComposer = composer.startRestartGroup(-1144432754);
        // Two composable lambdas fill the scaffold's slots: DeviceManagementContent built from the
        // fragment, and DeviceManagementBody, which also receives onBack and the change flags.
        Material3Scaffold.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(restartComposer, 28350546, true, new DeviceManagementContent(fragment)), null, null, null, 0, 0L, 0L, null,
                (Function3) ComposableLambdaKt.composableLambda(restartComposer, -1668837347, true, new DeviceManagementBody(fragment, onBack, changed)), restartComposer, 805306416, 509);
        // endRestartGroup returns null when nothing read inside can invalidate this call, in which
        // case no recompose hook is needed.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable with the same arguments on recomposition.
            scope.updateScope(new DeviceManagementBodyRecomposer(fragment, onBack, changed));
        }
    }

    public static final void TabScreen(DeviceManagementFragment fragment, NavHostController navController, Composer composer, int changed) {
        fragment.getClass();
        Composer restartComposer = composer.startRestartGroup(-110090049);
        // The current Android context is taken from the composition; when it is not a BaseActivity
        // the graph gets null instead of an activity.
        Object context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        BaseActivity activity = context instanceof BaseActivity ? (BaseActivity) context : null;
        // The host starts at the route DeviceManagementTabScreen, and DeviceManagementNavGraph
        // receives the controller, the activity or null, and the fragment to build the
        // destinations.
        NavigationNavHost.NavHost(navController, "DeviceManagementTabScreen", null, null,
                new DeviceManagementNavGraph(navController, activity, fragment), restartComposer, 8, 12);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable with the same arguments on recomposition.
            scope.updateScope(new DeviceManagementPreviewContent(fragment, navController, changed));
        }
    }

    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        // Disables itself, then commits a transaction on this fragment and restarts the view model.
        @Override
        public final void handleOnBackPressed() {
            // Disabling first means a later back press skips this callback and goes to whatever
            // the dispatcher has next.
            setEnabled(false);
            DeviceManagementFragment deviceManagementFragment = DeviceManagementFragment.this;
            FragmentManager fragmentManager = deviceManagementFragment.getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(deviceManagementFragment);
            BaseViewModel baseViewModel = deviceManagementFragment.viewModel;
            if (baseViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // start() runs before commit schedules the removal.
            baseViewModel.start();
            transaction.commit();
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The model is requested with OwnerType.FRAGMENT and stored before the observer below is
        // added, since that observer reads it at once.
        this.viewModel = getScopedViewModel(DeviceManagementViewModel.class, OwnerType.FRAGMENT);
        // The fragment lifecycle is already created here, so Lifecycle replays onCreate to this
        // new observer as it is added.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                DeviceManagementFragment deviceManagementFragment = DeviceManagementFragment.this;
                BaseViewModel baseViewModel = deviceManagementFragment.viewModel;
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                baseViewModel.start();
                ComponentActivity ownerActivity = deviceManagementFragment.requireActivity();
                LifecycleOwner viewLifecycleOwner = deviceManagementFragment.getViewLifecycleOwner();
                OnBackPressedCallback onBackPressedCallback = deviceManagementFragment.backCallback;
                // Tying the callback to the view lifecycle owner removes it from the dispatcher
                // when the fragment's view is destroyed.
                ownerActivity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, onBackPressedCallback);
            }

            // The remaining lifecycle hooks do nothing.
            @Override
            public final void onPause(LifecycleOwner owner) {
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
            }

            @Override
            public final void onStart(LifecycleOwner owner) {
            }

            @Override
            public final void onStop(LifecycleOwner owner) {
            }
        });
        ComposeView composeView = new ComposeView(requireContext());
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is merely detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class Content extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                Composer composer = (Composer) o;
                // Masking the change flags with 0xb and finding 2 means the caller passed nothing
                // new; if the composer may skip, the whole group is skipped and the previous UI
                // stays.
                if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberNavController keeps the same controller across recompositions, so
                    // navigation state survives redraws.
                    NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                    DeviceManagementFragment.TabScreen(DeviceManagementFragment.this, navController, composer, 72);
                }
                return Unit.INSTANCE;
            }

            public Content() {
                super(2);
            }
        }
        Content content = new Content();
        composeView.setContent((Function2) new ComposableLambdaImpl(1073353278, true, content));
        return composeView;
    }
}
