/*
 * Builds the card tip screen in code rather than from a layout. onCreateView gets the view model,
 * starts it once the lifecycle reports onCreate, and fills a vertical LinearLayout. It adds one
 * button per settings tip level, then custom tip, no tip and Continue buttons. A level button only
 * records its tip through selectTip, and the no-tip button submits zero at once. Custom tip and
 * Continue go through the router classes with their selector numbers. The nested classes adapt
 * Kotlin functions to dismissing a dialog and to observing LiveData.
 */
package com.valvonix.swipesimple.ui.transaction.tip;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.currency.CurrencyUtils;
import app.request.PercentUtils;
import app.di5.DialogClickRouter;
import app.di5.FragmentClickRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tip step of a card sale: one button per tip level from the settings (a percentage of the sale
 * amount), a custom tip (DialogClickRouter 12), no tip, and Continue, which submits the chosen tip
 * (FragmentClickRouter default branch).
 */
public final class TransactionTipFragment extends BaseFragment {
    /**
     * Tip before any choice, in cents.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * FragmentClickRouter's default branch is the tip submit.
     */
    private static final int SUBMIT_SELECTOR = 99;

    public TransactionTipViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the lifecycle observer is added, since start is called on it as soon as
        // the observer is registered.
        viewModel = BaseFragment.getActivityViewModel(this, TransactionTipViewModel.class);
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                viewModel.start();
            }
        });
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Settings are read once here, so the level buttons show the levels as they were when the
        // view was created.
        Settings settings = viewModel.settingsService.loadSettings();
        // The sale amount is read once. With no amount yet it counts as 0 cents, which gives every
        // level button a tip of 0.
        int amount = viewModel.transactionController.amountCents.getValue() != null ? viewModel.transactionController.amountCents.getValue() : 0;
        // Exactly three level buttons are made, in the order level 1, level 2, level 3.
        for (float level : new float[]{settings.getTipLevel1(), settings.getTipLevel2(), settings.getTipLevel3()}) {
            // Tip levels are fractions of the sale amount (0.15 is 15%).
            int tip = CurrencyUtils.percentOf(amount, level);
            Button levelButton = new Button(inflater.getContext());
            levelButton.setText(PercentUtils.formatFloatAsPercent(level) + " (" + CurrencyUtils.signedCurrency(tip) + ")");
            levelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a level only records the tip and fires customTipEvent; nothing is
                    // submitted until Continue.
                    viewModel.selectTip(tip);
                }
            });
            layout.addView(levelButton);
        }
        Button customButton = new Button(inflater.getContext());
        customButton.setText(R.string.lbl_custom_tip);
        customButton.setOnClickListener(new DialogClickRouter(12, this));
        layout.addView(customButton);
        Button noTipButton = new Button(inflater.getContext());
        noTipButton.setText(R.string.lbl_continue_without_tip);
        noTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits 0 directly without selectTip, so selectedTip and the controller's
                // tipAmount keep any earlier choice.
                viewModel.submitTip(INITIAL_VALUE);
            }
        });
        layout.addView(noTipButton);
        Button continueButton = new Button(inflater.getContext());
        continueButton.setText(R.string.lbl_continue);
        // 99 falls through to FragmentClickRouter's default branch, which submits the chosen tip.
        continueButton.setOnClickListener(new FragmentClickRouter(SUBMIT_SELECTOR, this));
        layout.addView(continueButton);
        return layout;
    }

    /**
     * Closes the custom tip dialog once a tip was chosen.
     */
    public static final class DialogDismissHandler extends Lambda implements Function1 {
        public final AlertDialog dialog;

        public DialogDismissHandler(AlertDialog dialog) {
            super(1);
            this.dialog = dialog;
        }

        @Override
        public final Object invoke(Object obj) {
            // The observed value is ignored; any event closes the dialog.
            this.dialog.dismiss();
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer that hands each value to a Kotlin function.
     */
    public static final class LambdaObserverWrapper implements Observer {
        public final Function1 function;

        public LambdaObserverWrapper(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object value) {
            // The function's return value is discarded, because a LiveData observer returns
            // nothing.
            this.function.invoke(value);
        }
    }
}
