/*
 * Hosts the invoices UI inside a ComposeView. F() obtains the view model, registers a lifecycle
 * observer that starts it on create, and sets content that remembers a NavHostController and
 * passes it to showInvoicesList. showInvoicesList runs a NavHost built by InvoicesListBuilder.
 * showInvoicesScreen lays out a Material3 scaffold from top bar, content and bottom bar lambdas.
 * Both static composables open a restart group and, when a scope comes back, attach an updater
 * holding their own arguments so the group can rerun by itself.
 */
package com.valvonix.swipesimple.ui.invoices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.compose.Material3Scaffold;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.compose.n_2;
import androidx.navigation.compose.o_2;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;

import basics.UnitValue;

import com.valvonix.swipesimple.core.ui.BaseFragment;

import composition.ComposeContext;
import composition.ComposeContextImpl;
import composition.RestartScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import invoicescreens.InvoicesBottomBar;
import invoicescreens.InvoicesListBuilder;
import invoicescreens.InvoicesListUpdater;
import invoicescreens.InvoicesScaffoldContent;
import invoicescreens.InvoicesScreenUpdater;
import invoicescreens.InvoicesTopBar;

import java.util.Arrays;
import java.util.Objects;

import lambdas.ComposableLambdas;

import androidx.navigation.NavHostController;
import navigation.RouteNavigator;

import runtime.Checks;
import kotlin.jvm.internal.Lambda;

import saving.Savers;
import saving.StateSaver;

import util.Remembering;

import app.viewmodel.BaseViewModel;
import viewmodels.ViewModelScope;
import app.compose.NavigationNavHost;

public final class InvoicesFragment extends BaseFragment {
    /**
     * Null until the first F() and reassigned on every F(); the lifecycle observer reads it and
     * throws as uninitialized if it is still null.
     */
    public InvoicesViewModel viewModel;

    public static final void showInvoicesScreen(final InvoicesFragment invoicesFragment, final Function0 onAction, ComposeContext composer, final int changed) {
        Objects.requireNonNull(invoicesFragment);
        ComposeContextImpl restartComposer = composer.startRestartGroup(-313233075);
        // The top and bottom bars receive the fragment, while the content lambda receives changed
        // and onAction.
        Material3Scaffold.Scaffold(null, ComposableLambdas.composableLambda(restartComposer, 1625977865, new InvoicesTopBar(invoicesFragment)), null, null,
                ComposableLambdas.composableLambda(restartComposer, 2133409190, new InvoicesScaffoldContent(changed, onAction)), 1, 0L, 0L,
                null, ComposableLambdas.composableLambda(restartComposer, -311226402, new InvoicesBottomBar(invoicesFragment)),
                restartComposer, 805330992, 461);
        RestartScope scope = restartComposer.endRestartGroup();
        // Without a scope there is nothing to attach the updater to.
        if (scope == null) {
            return;
        }
        // The updater captures the same fragment, callback and changed value for reruns.
        scope.updateBlock = new InvoicesScreenUpdater(invoicesFragment, onAction, changed);
    }

    public static final void showInvoicesList(final InvoicesFragment invoicesFragment, final NavHostController navController, ComposeContext composer, final int changed) {
        Objects.requireNonNull(invoicesFragment);
        ComposeContextImpl restartComposer = composer.startRestartGroup(-297176752);
        // Starts navigation at the route InvoicesList; the builder receives the fragment and the
        // same controller.
        NavigationNavHost.NavHost(navController, "InvoicesList", null, null, new InvoicesListBuilder(invoicesFragment, navController), restartComposer, 8, 12);
        RestartScope scope = restartComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateBlock = new InvoicesListUpdater(invoicesFragment, navController, changed);
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // Checked before createViewModel assigns the field, so only the first F() on this instance
        // adds the observer, while a recreated view still reassigns viewModel.
        boolean firstView = this.viewModel == null;
        this.viewModel = createViewModel(InvoicesViewModel.class, ViewModelScope.FRAGMENT);
        // Only onCreate does work; an androidx Lifecycle replays missed events to a newly added
        // observer, so start() still runs if the fragment is already past creation.
        if (firstView) getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                BaseViewModel invoicesViewModel = InvoicesFragment.this.viewModel;
                if (invoicesViewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                invoicesViewModel.start();
            }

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
        // Ties disposal of the composition to the view tree's lifecycle rather than the
        // fragment's, so it is torn down with each destroyed view.
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class InvoicesContent extends Lambda implements Function2 {
            public InvoicesContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object arg1, Object arg2) {
                ComposeContext composer = (ComposeContext) arg1;
                // When the change bits masked with 11 equal 2 and the composer may skip, the
                // previous content is kept untouched.
                if ((((Number) arg2).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    RouteNavigator[] navigators = new RouteNavigator[0];
                    composer.startGroup(-312215566);
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    Object[] inputs = Arrays.copyOf(navigators, 0);
                    n_2 saveFunction = n_2.b;
                    o_2 restoreFunction = new o_2(context);
                    StateSaver autoSaver = Savers.AUTO;
                    // Remembering.rememberSaved gets no extra inputs and a StateSaver pairing
                    // n_2's save function with an o_2 restore function bound to the current
                    // Context; p_2, given the same Context, supplies the controller.
                    NavHostController navController = (NavHostController) Remembering.rememberSaved(inputs,
                            new StateSaver((Function2) saveFunction, (Function1) restoreFunction),
                            new androidx.navigation.compose.p_2(context), composer, 4);
                    composer.endGroup();
                    // Passes the remembered controller to showInvoicesList with the fixed changed
                    // value 72.
                    InvoicesFragment.showInvoicesList(InvoicesFragment.this, navController, composer, 72);
                }
                return UnitValue.INSTANCE;
            }
        }
        composeView.setContent(ComposableLambdas.composableLambdaInstance(1985083865, new InvoicesContent(), true));
        return composeView;
    }
}
