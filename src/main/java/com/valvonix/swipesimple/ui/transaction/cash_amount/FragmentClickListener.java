package com.valvonix.swipesimple.ui.transaction.cash_amount;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.valvonix.swipesimple.R;

import app.itemform.DialogClickListener;
import app.ui.dialog2.GreenKeyDialogListener;

/**
 * Clicks of the cash amount screen's first and custom buttons: kind 0 tenders the exact amount
 * (minimumAmount, option one), kind 1 asks for a custom tendered amount, which
 * app.itemform.DialogClickListener submits when the dialog is confirmed.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final TransactionCashAmountFragment fragment;
    public final int kind;

    public FragmentClickListener(TransactionCashAmountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TransactionCashAmountFragment fragment = this.fragment;
        TransactionCashAmountViewModel viewModel = fragment.viewModel;
        if (this.kind == 0) {
            viewModel.submitCashTender(viewModel.minimumAmount.get());
            return;
        }
        // The same alert-with-input layout as the custom tip dialog; the message view is hidden.
        View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_alert_with_input, null);
        ((TextView) dialogView.findViewById(R.id.mTitleText)).setText(fragment.getString(R.string.lbl_amount));
        ((TextInputLayout) dialogView.findViewById(R.id.mInputEditTextLayout)).setHint(fragment.getString(R.string.lbl_amount));
        ((TextView) dialogView.findViewById(R.id.mMessageText)).setVisibility(View.GONE);
        EditText text = (EditText) dialogView.findViewById(R.id.mInputEditText);
        text.setInputType(2);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext()).setView(dialogView)
                .setPositiveButton(R.string.lbl_ok, new DialogClickListener(dialogView, 2, fragment))
                .setNegativeButton(R.string.lbl_cancel, null);
        builder.setOnKeyListener(new GreenKeyDialogListener());
        builder.create().show();
    }
}
