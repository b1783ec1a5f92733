/*
 * Hosts the payment method screen as a Compose view backed by a view model. Each onCreateView
 * fetches the view model and, once per fragment, registers a lifecycle observer that starts it. It
 * then builds a ComposeView whose content passes the view model and two callbacks,
 * ResellerSupportAction and ContextAction, to TransactionPaymentMethodScreen.
 */
package com.valvonix.swipesimple.ui.transaction.payment_method;

import kotlin.Unit;

import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;

import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.payment.TransactionPaymentMethodScreenKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.BaseViewModel;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;

public final class TransactionPaymentMethodFragment extends BaseFragment {
    public TransactionPaymentMethodViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        TransactionPaymentMethodFragment transactionPaymentMethodFragment = this;
        // True when an earlier onCreateView already set viewModel, as when the view is recreated;
        // this keeps a second start observer off the same lifecycle.
        boolean observerAdded = this.viewModel != null;
        this.viewModel = BaseFragment.getActivityViewModel(transactionPaymentMethodFragment, TransactionPaymentMethodViewModel.class);
        // If the fragment lifecycle has already reached CREATED, addObserver replays ON_CREATE to
        // the new observer at once, so start runs during registration; only onCreate does any
        // work.
        if (!observerAdded) getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public final void onCreate(LifecycleOwner owner) {
                BaseViewModel baseViewModel = TransactionPaymentMethodFragment.this.viewModel;
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                baseViewModel.start();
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
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached from its window.
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class ScreenContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
            ScreenContent() {
                super(2);
            }

            @Override
            public final Unit invoke(Composer composer, Integer changed) {
                // Skip recomposition when nothing changed
                if ((changed.intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TransactionPaymentMethodFragment fragment = TransactionPaymentMethodFragment.this;
                    // Read on each composition, so the content uses whichever view model the
                    // fragment holds at that time.
                    TransactionPaymentMethodViewModel transactionPaymentMethodViewModel = fragment.viewModel;
                    if (transactionPaymentMethodViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Both callbacks get this composeView so they can reach its context when the
                    // screen invokes them.
                    TransactionPaymentMethodScreenKt.TransactionPaymentMethodScreen(transactionPaymentMethodViewModel, new ResellerSupportAction(fragment, composeView), new ContextAction(composeView), composer, 8);
                }
                return Unit.INSTANCE;
            }
        }
        // setContent installs the lambda; it first runs when the view composes, not here.
        composeView.setContent((Function2) new ComposableLambdaImpl(-1084306475, true, new ScreenContent()));
        return composeView;
    }
}
