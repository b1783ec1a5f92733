/*
 * Builds the cash-amount screen. It inflates the layout, wires four amount buttons and a custom
 * button to click listeners, and binds each amount button's label and an error Snackbar to
 * LiveData on the TransactionCashAmountViewModel. The view model must be assigned before the
 * lifecycle observer is added, because that observer calls start() on it at once. Text and errors
 * flow one way, from view model to views, through LiveDataObserverWrapper. These bindings are tied
 * to the view lifecycle. Taps go to listener objects that are each built with this fragment.
 */
package com.valvonix.swipesimple.ui.transaction.cash_amount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;


import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.common.ViewClickListener;

import app.di5.DialogClickRouter;

import app.currentbatch.ViewClickHandler;

public final class TransactionCashAmountFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreateView and read by every later binding step and by the lifecycle observer.
     * If it is null, each read throws UninitializedPropertyAccessException.
     */
    public TransactionCashAmountViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LiveDataObserverWrapper liveDataObserverWrapper;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // This must come first, because the lifecycle observer added next reads the field as soon
        // as it is added.
        this.viewModel = BaseFragment.getActivityViewModel(this, TransactionCashAmountViewModel.class);
        // Only the onCreate callback does any work: it calls start() on the view model. All other
        // callbacks are left empty.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onPause(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public final void onResume(LifecycleOwner lifecycleOwner) {
            }

            // The fragment is already created when onCreateView runs, so LifecycleRegistry replays
            // ON_CREATE to this new observer during addObserver and start() runs right away. Each
            // recreation of the view adds another observer and calls start() again.
            @Override
            public final void onCreate(LifecycleOwner lifecycleOwner) {
                TransactionCashAmountViewModel transactionCashAmountViewModel = TransactionCashAmountFragment.this.viewModel;
                if (transactionCashAmountViewModel != null) {
                    transactionCashAmountViewModel.start();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            @Override
            public final void onDestroy(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public final void onStop(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public final void onStart(LifecycleOwner lifecycleOwner) {
            }
        });
        // Inflated without attaching to the container. The returned root is also the anchor for
        // the error Snackbar.
        View inflate = layoutInflater.inflate(R.layout.fragment_transaction_cash_amount, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.cash_amount_one_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.cash_amount_one_button)");
        Button button = (Button) findViewById;
        // The first button and the custom button share FragmentClickListener and are told apart
        // only by the index 0 or 1.
        button.setOnClickListener(new FragmentClickListener(this, 0));
        TransactionCashAmountViewModel transactionCashAmountViewModel = this.viewModel;
        if (transactionCashAmountViewModel != null) {
            LiveData<String> liveData = transactionCashAmountViewModel.optionOneText;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            final OneButtonTextBinder oneButtonTextBinder = new OneButtonTextBinder(button);
            // Observing with the view lifecycle owner rather than the fragment detaches the label
            // binding when the view is destroyed, so old buttons do not keep receiving text after
            // the view is recreated.
            liveData.observe(viewLifecycleOwner, new LiveDataObserverWrapper(oneButtonTextBinder));
            View findViewById2 = inflate.findViewById(R.id.cash_amount_two_button);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.cash_amount_two_button)");
            Button button2 = (Button) findViewById2;
            // Buttons two, three and four each use a different listener class, each built with a
            // number and this fragment.
            button2.setOnClickListener(new DialogClickRouter(10, this));
            TransactionCashAmountViewModel transactionCashAmountViewModel2 = this.viewModel;
            if (transactionCashAmountViewModel2 != null) {
                LiveData<String> liveData2 = transactionCashAmountViewModel2.optionTwoText;
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                final TwoButtonTextBinder twoButtonTextBinder = new TwoButtonTextBinder(button2);
                liveData2.observe(viewLifecycleOwner2, new LiveDataObserverWrapper(twoButtonTextBinder));
                View findViewById3 = inflate.findViewById(R.id.cash_amount_three_button);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.cash_amount_three_button)");
                Button button3 = (Button) findViewById3;
                button3.setOnClickListener(new ViewClickHandler(10, this));
                TransactionCashAmountViewModel transactionCashAmountViewModel3 = this.viewModel;
                if (transactionCashAmountViewModel3 != null) {
                    LiveData<String> liveData3 = transactionCashAmountViewModel3.optionThreeText;
                    LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                    final ThreeButtonTextBinder threeButtonTextBinder = new ThreeButtonTextBinder(button3);
                    liveData3.observe(viewLifecycleOwner3, new LiveDataObserverWrapper(threeButtonTextBinder));
                    View findViewById4 = inflate.findViewById(R.id.cash_amount_four_button);
                    Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.cash_amount_four_button)");
                    Button button4 = (Button) findViewById4;
                    button4.setOnClickListener(new ViewClickListener(11, this));
                    TransactionCashAmountViewModel transactionCashAmountViewModel4 = this.viewModel;
                    if (transactionCashAmountViewModel4 != null) {
                        LiveData<String> liveData4 = transactionCashAmountViewModel4.optionFourText;
                        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
                        final FourButtonTextBinder fourButtonTextBinder = new FourButtonTextBinder(button4);
                        liveData4.observe(viewLifecycleOwner4, new LiveDataObserverWrapper(fourButtonTextBinder));
                        // The custom button gets a click listener but no label binding from the
                        // view model.
                        View findViewById5 = inflate.findViewById(R.id.cash_amount_custom_button);
                        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.cash_amount_custom_button)");
                        ((Button) findViewById5).setOnClickListener(new FragmentClickListener(this, 1));
                        TransactionCashAmountViewModel transactionCashAmountViewModel5 = this.viewModel;
                        if (transactionCashAmountViewModel5 != null) {
                            LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
                            // Errors posted to errorMessage3, such as a tender below the minimum,
                            // appear as a Snackbar on the root view.
                            final ErrorSnackbarObserver errorSnackbarObserver = new ErrorSnackbarObserver(inflate);
                            liveDataObserverWrapper = new LiveDataObserverWrapper(errorSnackbarObserver);
                            transactionCashAmountViewModel5.errorMessage3.observe(viewLifecycleOwner5, liveDataObserverWrapper);
                            // Reached only when all five reads of viewModel were non-null.
                            return inflate;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Every null branch ends the same way: throwUninitializedPropertyAccessException throws,
        // so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
