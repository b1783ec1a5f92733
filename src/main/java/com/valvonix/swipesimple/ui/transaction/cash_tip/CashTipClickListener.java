package com.valvonix.swipesimple.ui.transaction.cash_tip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.valvonix.swipesimple.R;

import java.math.BigDecimal;

import app.util2.CurrencyFormatter;
import app.util2.CurrencyTextWatcher;

/**
 * Click listener of the cash tip screen. Kind 0 is keep the change: the change due becomes the
 * tip. Any other kind is the custom tip: the cashier enters the tip amount in a dialog.
 */
public final class CashTipClickListener implements View.OnClickListener {
    public final TransactionCashTipFragment fragment;
    public final int kind;

    public CashTipClickListener(TransactionCashTipFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        final TransactionCashTipViewModel model = this.fragment.viewModel;
        if (this.kind == 0) {
            // retryCounter holds the change due (cash tendered minus the sale amount).
            model.setCashTipAmount(model.retryCounter.get());
            return;
        }
        // The shared alert-with-input layout, as for the card tip's custom tip.
        final View dialogView = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.fragment_alert_with_input, null);
        ((TextView) dialogView.findViewById(R.id.mTitleText)).setText(this.fragment.getString(R.string.lbl_custom_tip));
        ((TextInputLayout) dialogView.findViewById(R.id.mInputEditTextLayout))
                .setHint(this.fragment.getString(R.string.lbl_enter_custom_tip_amount));
        ((TextView) dialogView.findViewById(R.id.mMessageText)).setVisibility(View.GONE);
        final EditText text = (EditText) dialogView.findViewById(R.id.mInputEditText);
        text.setInputType(2);
        text.setTextKeepState("$0.00");
        text.setSelection(text.getText().length());
        text.addTextChangedListener(new CurrencyTextWatcher(text));
        new AlertDialog.Builder(this.fragment.getContext()).setView(dialogView)
                .setPositiveButton(R.string.lbl_add_tip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "$12.50" -> "12.50" -> 1250 cents.
                        String amount = text.getText().toString().replaceAll("[^\\d.]", "");
                        model.setCashTipAmount(CurrencyFormatter.toCents(new BigDecimal(amount)));
                    }
                })
                .setNegativeButton(R.string.lbl_cancel, null)
                .show();
    }
}
