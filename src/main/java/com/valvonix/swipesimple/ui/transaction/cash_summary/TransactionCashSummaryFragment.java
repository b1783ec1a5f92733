/*
 * Binds the cash summary screen to its view model. onCreateView fetches the view model and has it
 * started when the fragment's lifecycle reports onCreate. onViewCreated then connects each
 * LiveData field to a view: the outcome picks the status label, the tendered and change texts are
 * copied straight into their views, and loading and showOptions show or hide the progress bar and
 * the receipt button. Neither button acts directly. Each one only sets openReceipt or
 * completeEvent, and the observers registered here open the receipt dialog or finish the
 * transaction.
 */
package com.valvonix.swipesimple.ui.transaction.cash_summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;

import app.transaction.TransactionController;

import kotlin.Unit;

/**
 * Shows the outcome of the cash sale from {@link TransactionCashSummaryViewModel} with the cash
 * tendered and the change due, offers the
 * receipt options for an approved sale and ends the transaction on Done.
 */
public final class TransactionCashSummaryFragment extends BaseFragment {
    /**
     * No result code; the click handlers only read it.
     */
    public static final int NO_RESULT = 0;

    public TransactionCashSummaryViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field is assigned before the lifecycle observer below is added, because that
        // observer's callback reads it.
        viewModel = BaseFragment.getActivityViewModel(this, TransactionCashSummaryViewModel.class);
        // The fragment's lifecycle is already created when onCreateView runs, so a newly added
        // observer is given onCreate at once and start runs right away.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                viewModel.start();
            }
        });
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_transaction_cash_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView statusText = view.findViewById(R.id.transaction_cash_summary_status_text);
        TextView tenderedText = view.findViewById(R.id.transaction_cash_summary_tendered_text);
        TextView changeText = view.findViewById(R.id.transaction_cash_summary_change_text);
        ProgressBar progress = view.findViewById(R.id.transaction_cash_summary_progress);
        Button receiptButton = view.findViewById(R.id.transaction_cash_summary_receipt_button);
        Button doneButton = view.findViewById(R.id.transaction_cash_summary_done_button);
        // Each observer is tied to the view's lifecycle owner, so it is removed when the view is
        // destroyed rather than when the fragment is.
        viewModel.transactionResult.observe(getViewLifecycleOwner(), new Observer<TransactionController.TransactionOutcome>() {
            @Override
            public void onChanged(TransactionController.TransactionOutcome outcome) {
                int label;
                switch (outcome) {
                    case APPROVED:
                        label = R.string.lbl_approved;
                        break;
                    case DEMO:
                        label = R.string.lbl_demo_complete;
                        break;
                    // Any outcome other than APPROVED or DEMO is shown as declined.
                    default:
                        label = R.string.lbl_declined;
                        break;
                }
                statusText.setText(label);
            }
        });
        viewModel.tenderedText.observe(getViewLifecycleOwner(), tenderedText::setText);
        viewModel.changeDueText.observe(getViewLifecycleOwner(), changeText::setText);
        viewModel.loading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Boolean.TRUE.equals treats a null value as false, so the progress bar starts
                // hidden.
                progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.showOptions.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showOptions) {
                // The receipt button stays hidden unless showOptions is exactly true, null
                // included.
                receiptButton.setVisibility(Boolean.TRUE.equals(showOptions) ? View.VISIBLE : View.GONE);
            }
        });
        // The receipt dialog is built for the cash sale's id, as the transaction detail screen
        // does for a swipesimple id.
        viewModel.openReceipt.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String transactionId) {
                ReceiptDialogFragment receiptDialogFragment = new ReceiptDialogFragment();
                Bundle arguments = new Bundle();
                // The id is passed to the dialog in its arguments under this key.
                arguments.putString("swipesimple.transaction.id", transactionId);
                receiptDialogFragment.setArguments(arguments);
                // A fragment that has not been added yet has a null tag, so the dialog is shown
                // without a tag.
                receiptDialogFragment.show(getParentFragmentManager(), receiptDialogFragment.getTag());
            }
        });
        viewModel.completeEvent.observe(getViewLifecycleOwner(), new Observer<Unit>() {
            @Override
            public void onChanged(Unit unit) {
                // The transaction is finished through the controller, whether the event came from
                // the Done button or was set elsewhere.
                viewModel.transactionManager.finishTransaction();
            }
        });
        receiptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when the button is clicked. It stays empty until the processing
                // step stores one, and an empty id makes the click do nothing.
                String transactionId = viewModel.cashTransactionId.get().value;
                if (transactionId != null) {
                    viewModel.openReceipt.setValue(transactionId);
                }
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done only fires the event; the completeEvent observer above does the finishing.
                viewModel.completeEvent.setValue(Unit.INSTANCE);
            }
        });
    }
}
