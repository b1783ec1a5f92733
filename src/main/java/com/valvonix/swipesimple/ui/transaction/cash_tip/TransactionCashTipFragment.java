/*
 * Builds the cash tip screen from its layout and binds it to a view model obtained through
 * BaseFragment.getActivityViewModel. Text and enabled state flow from the view model's LiveData
 * into the views through LiveDataObserverAdapter. Each button click goes to a listener built with
 * this fragment, and a one-time lifecycle observer starts the view model. The LiveData observers
 * use the view lifecycle owner, so each recreated view gets fresh bindings and older ones stop
 * when their view is destroyed.
 */
package com.valvonix.swipesimple.ui.transaction.cash_tip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.common.ViewClickListener;

import app.di5.FragmentClickRouter;

import app.currentbatch.ViewClickHandler;

public final class TransactionCashTipFragment extends BaseFragment {

    /**
     * Set on every onCreateView call and read by the lifecycle observer when it calls start(), so
     * it must be assigned before that observer is added.
     */
    public TransactionCashTipViewModel viewModel;

    /**
     * Stops a second onCreateView on the same fragment instance from adding another lifecycle
     * observer and calling start() again.
     */
    private boolean lifecycleObserverAdded;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        viewModel =
                BaseFragment.getActivityViewModel(this, TransactionCashTipViewModel.class);

        // Only callback onCreate does any work, by calling viewModel.start(). All the other lifecycle
        // callbacks do nothing.
        if (!lifecycleObserverAdded) getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public final void onCreate(LifecycleOwner owner) {
                viewModel.start();
            }

            @Override
            public final void onPause(LifecycleOwner owner) {}

            @Override
            public final void onResume(LifecycleOwner owner) {}

            @Override
            public final void onDestroy(LifecycleOwner owner) {}

            @Override
            public final void onStart(LifecycleOwner owner) {}

            @Override
            public final void onStop(LifecycleOwner owner) {}
        });
        lifecycleObserverAdded = true;

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_transaction_cash_tip, container, false);

        TextView cashTipTenderedText =
                view.findViewById(R.id.cash_tip_tendered_text);

        viewModel.tipAmountText.observe(
                getViewLifecycleOwner(),
                new LiveDataObserverAdapter(new TipAmountTextSetter(cashTipTenderedText))
        );

        Button cashTipKeepChangeButton = view.findViewById(R.id.cash_tip_keep_the_change_button);
        // The keep-the-change and custom buttons share CashTipClickListener, told apart by its
        // second argument.
        cashTipKeepChangeButton.setOnClickListener(new CashTipClickListener(this, 0));
        viewModel.keepChangeEnabled.observe(
                getViewLifecycleOwner(),
                new LiveDataObserverAdapter(new KeepChangeEnabledSetter(cashTipKeepChangeButton))
        );
        viewModel.keepChangeText.observe(
                getViewLifecycleOwner(),
                new LiveDataObserverAdapter(new KeepChangeTextSetter(cashTipKeepChangeButton))
        );


        Button cashTipOneButton = view.findViewById(R.id.cash_tip_one_button);
        cashTipOneButton.setOnClickListener(new ViewClickHandler(12, this));
        viewModel.oneButtonText.observe(
                getViewLifecycleOwner(),
                new LiveDataObserverAdapter(new OneButtonTextSetter(cashTipOneButton))
        );


        Button cashTipTwoButton = view.findViewById(R.id.cash_tip_two_button);
        cashTipTwoButton.setOnClickListener(new ViewClickListener(13, this));
        viewModel.twoButtonText.observe(
                getViewLifecycleOwner(),
                new LiveDataObserverAdapter(new TwoButtonTextSetter(cashTipTwoButton))
        );

        Button cashTipNoneButton = view.findViewById(R.id.cash_tip_none_button);
        // The none and custom buttons get click handlers but no observed text, so their labels
        // come only from the layout.
        cashTipNoneButton.setOnClickListener(new FragmentClickRouter(6, this));

        Button cashTipCustomButton = view.findViewById(R.id.cash_tip_custom_button);
        cashTipCustomButton.setOnClickListener(new CashTipClickListener(this, 1));

        return view;
    }

    public static final int DEFAULT_VALUE = 0;
}
