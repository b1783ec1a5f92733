/*
 * Builds the layout in code. A full-size fragment container with a generated id sits below a
 * ComposeView that draws TransactionScreenContent. Each value of the view model's
 * transactionFlowState goes to showStep, which swaps in a new fragment only when the step differs
 * from the one shown. cancelSignal finishes the activity, and back presses go to the view model.
 * The container id is kept in the saved instance state so the FragmentManager can put fragments
 * back into a container with the same id after recreation.
 */
package com.valvonix.swipesimple.ui.transaction;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.transaction.auto_adjustment.TransactionAutoAdjustmentFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountFragment;
import com.valvonix.swipesimple.ui.transaction.cash_processing.TransactionCashProcessingFragment;
import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryFragment;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipFragment;
import com.valvonix.swipesimple.ui.transaction.deferred.TransactionDeferredFragment;
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodFragment;
import com.valvonix.swipesimple.ui.transaction.pin_entry.TransactionPinEntryFragment;
import com.valvonix.swipesimple.ui.transaction.processing.TransactionProcessingFragment;
import com.valvonix.swipesimple.ui.transaction.sales_tax.TransactionSalesTaxFragment;
import com.valvonix.swipesimple.ui.transaction.signature.TransactionSignatureFragment;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipFragment;

import app.transaction.TransactionScreenContent;
import app.transaction.TransactionState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hosts the transaction flow. Each step the view model publishes in transactionFlowState is shown
 * as its own fragment in one container; the firmware update screen is drawn over it by
 * TransactionScreenContent. The activity finishes when the flow signals the end (cancelSignal).
 */
public final class TransactionActivity extends BaseActivity {
    /**
     * No request code; TransactionNfcCallback only reads it.
     */
    public static final int NONE = 0;

    /**
     * Assigned at the start of onCreate, before any observer is registered; it is public so other
     * classes can read it.
     */
    public TransactionViewModel viewModel;

    /**
     * The step whose fragment is on screen, so a repeated state does not rebuild it.
     */
    private TransactionState2 shownState;

    /**
     * Bundle key under which the container id survives recreation.
     */
    private static final String KEY_CONTAINER_ID = "transaction_container_id";

    /**
     * Must stay the same across recreation, because restored fragments are reattached to the view
     * that has this id.
     */
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = getActivityViewModel(TransactionViewModel.class);

        FrameLayout root = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        // On recreation the saved id is reused, so the new container matches the one the
        // FragmentManager restores into; a new id is generated only on a first start or when the
        // key is missing.
        this.containerId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId())
                : View.generateViewId();
        container.setId(this.containerId);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ComposeView composeView = new ComposeView(this);
        // The casts only adapt the TransactionScreenContent instance to the composable function
        // type that setContent expects.
        composeView.setContent((Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit>) (Function2) new TransactionScreenContent(this));
        // The compose layer is added after the container, so it draws on top; WRAP_CONTENT height
        // keeps it only as tall as its content, and the container below stays visible.
        root.addView(composeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Observers bound to this activity are removed when it is destroyed; a newly registered
        // observer receives the latest state, which shows the current step again after recreation.
        this.viewModel.transactionFlowState.observe(this, new Observer<TransactionState2>() {
            @Override
            public void onChanged(TransactionState2 state) {
                showStep(state);
            }
        });
        // The flow has ended (completed or cancelled): the screen closes.
        this.viewModel.cancelSignal.observe(this, new Observer<Unit>() {
            @Override
            public void onChanged(Unit unit) {
                finish();
            }
        });
        this.viewModel.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the id in use so onCreate can reuse it when the activity is recreated.
        outState.putInt(KEY_CONTAINER_ID, this.containerId);
    }

    @Override
    public void onBackPressed() {
        // Back does not call the default handling, so the activity does not close here; the view
        // model decides what back does for the current step.
        this.viewModel.onBackPressed();
    }

    /**
     * Replaces the container's fragment with the one for state. States without a screen of their
     * own (the pending-creation steps, UNKNOWN) keep the current fragment.
     */
    private void showStep(TransactionState2 state) {
        // shownState is not saved, so after recreation it is null again, and the redelivered state
        // builds a fresh fragment over any restored one. A repeated emission of the step already
        // shown is ignored.
        if (state == null || state == this.shownState) {
            return;
        }
        Fragment fragment;
        switch (state) {
            case PENDING_TRANSACTION_TYPE:
                fragment = new TransactionPaymentMethodFragment();
                break;
            case PENDING_AUTO_ADJUSTMENT:
                fragment = new TransactionAutoAdjustmentFragment();
                break;
            case PENDING_SALES_TAX:
                fragment = new TransactionSalesTaxFragment();
                break;
            case PENDING_CASH_TENDER_AMOUNT:
                fragment = new TransactionCashAmountFragment();
                break;
            case PENDING_CASH_TIP_AMOUNT:
                fragment = new TransactionCashTipFragment();
                break;
            case CASH_PROCESSING:
                fragment = new TransactionCashProcessingFragment();
                break;
            case CASH_SUMMARY:
                fragment = new TransactionCashSummaryFragment();
                break;
            case CARD_DEFERRED:
                fragment = new TransactionDeferredFragment();
                break;
            case CARD_INPUT:
                fragment = new TransactionCardInputFragment();
                break;
            case CARD_PROCESSING:
                fragment = new TransactionProcessingFragment();
                break;
            case CARD_PIN_ENTRY:
                fragment = new TransactionPinEntryFragment();
                break;
            case CARD_SIGNATURE:
                fragment = new TransactionSignatureFragment();
                break;
            case CARD_SUMMARY:
                fragment = new TransactionSummaryFragment();
                break;
            case CARD_TIP:
                fragment = new TransactionTipFragment();
                break;
            // Returning before shownState is set means a state with no screen, or UNKNOWN, keeps
            // the old fragment and does not block a later real step.
            default:
                return;
        }
        // Recorded before the commit so that the same step emitted again right after is treated as
        // already shown.
        this.shownState = state;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the swap go through even after the instance state has been
        // saved, for example when a step arrives while the activity is stopped. A swap lost that
        // way is redrawn after recreation, because showStep runs again with the view model's
        // current state.
        fragmentManager.beginTransaction().replace(this.containerId, fragment).commitAllowingStateLoss();
    }
}
