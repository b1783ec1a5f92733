/*
 * Opens the refund dialog. It receives the transaction amount, locks the void and refund buttons,
 * and shows an input dialog prefilled with that amount in US currency format. Unlike the capture
 * dialog, the view is fully set up before the builder is created, and the CurrencyTextWatcher gets
 * only the field, with no button updater. The positive listener gets the view and the fragment,
 * and the cancel and dismiss listeners get the binding.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.login.flow.ChoiceDialogListener;

import com.valvonix.swipesimple.R;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.TransactionHistoryBaseBinding;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import app.ui.dialog2.GreenKeyDialogListener;

import androidx.core.content.ContextCompat;

import listeners.DialogDismissListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util2.CurrencyTextWatcher;
import app.ui.common.ViewActionListener;

public final class TransactionListDetailFragment$RefundDialogObserver extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    public final TransactionHistoryBaseBinding $binding;
    public final TransactionListDetailFragment $this_show;

    public TransactionListDetailFragment$RefundDialogObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding, TransactionListDetailFragment transactionListDetailFragment) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
        this.$this_show = transactionListDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(BigDecimal bigDecimal) {
        BigDecimal transactionAmount = bigDecimal;
        Intrinsics.checkNotNullParameter(transactionAmount, "transactionAmount");
        View voidButton = this.$binding.voidButton;
        int emptyLength = 0;
        // Both buttons are disabled before the dialog opens, so a second refund or a void cannot
        // start while it is up. This method does not enable them again.
        voidButton.setEnabled(false);
        this.$binding.refundButton.setEnabled(false);
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // Uses US currency format, so 40 becomes $40.00. That string is both the hint's original
        // amount and the starting field text.
        String f = NumberFormat.getCurrencyInstance(locale).format(transactionAmount);
        Intrinsics.checkNotNullExpressionValue(f, "getCurrencyInstance(locale).format(amount)");
        View view = LayoutInflater.from(this.$this_show.getContext()).inflate(R.layout.fragment_alert_with_input, null);
        ((TextView) view.findViewById(R.id.mTitleText)).setText(this.$this_show.getString(R.string.lbl_amount_to_refund));
        ((TextInputLayout) view.findViewById(R.id.mInputEditTextLayout)).setHint(this.$this_show.getString(R.string.original_transaction_template, f));
        ((TextView) view.findViewById(R.id.mMessageText)).setVisibility(View.GONE);
        EditText editText = (EditText) view.findViewById(R.id.mInputEditText);
        editText.setInputType(2);
        editText.setTextKeepState(f);
        CharSequence text = editText.getText();
        // The prefill is kept and the caret is moved after it: for $40.00 the selection lands at
        // index 6, and a null text gives index 0.
        editText.setSelection(text != null ? text.length() : emptyLength);
        // The watcher is added after the prefill, so the initial text is not processed by it.
        editText.addTextChangedListener(new CurrencyTextWatcher(editText));
        AlertDialog.Builder onDismissListener = new AlertDialog.Builder(this.$this_show.getContext()).setView(view).setPositiveButton(R.string.lbl_refund, new ChoiceDialogListener(view, 3, this.$this_show)).setNegativeButton(R.string.lbl_cancel, new ViewActionListener(3, this.$binding)).setOnDismissListener(new DialogDismissListener(1, this.$binding));
        Intrinsics.checkNotNullExpressionValue(onDismissListener, "Builder(context)\n       \u2026rue\n                    }");
        onDismissListener.setOnKeyListener(new GreenKeyDialogListener());
        AlertDialog create = onDismissListener.create();
        create.show();
        // getButton returns the buttons only after show(), so the tint must come after it. Index
        // -1 is the refund button and -2 the cancel button.
        create.getButton(-1).setTextColor(ContextCompat.getColor(create.getContext(), R.color.valvonix_blue));
        create.getButton(-2).setTextColor(ContextCompat.getColor(create.getContext(), R.color.valvonix_blue));
        return Unit.INSTANCE;
    }
}
