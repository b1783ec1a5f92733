/*
 * Opens the capture dialog for an authorization. It receives the authorized amount, locks the void
 * and capture buttons, and shows an input dialog prefilled with that amount in US currency format.
 * The positive button's listener gets the inflated view and the fragment, and the cancel and
 * dismiss listeners get the binding. A CurrencyTextWatcher paired with a ConfirmButtonUpdater for
 * the created dialog watches the field. Title, hint and prefill are applied to the view after the
 * dialog is created but before it is shown.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import categoryform.DialogClickListener;

import com.valvonix.swipesimple.R;
import com.google.android.material.textfield.TextInputLayout;

import app.util2.CurrencyTextWatcher;

import app.binding.TransactionHistoryBaseBinding;

import app.receipt.TaggedDismissListener;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import app.ui.dialog2.GreenKeyDialogListener;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionListDetailFragment$CaptureDialogObserver extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    public final TransactionHistoryBaseBinding $binding;
    public final TransactionListDetailFragment $this_show;

    public TransactionListDetailFragment$CaptureDialogObserver(TransactionHistoryBaseBinding transactionHistoryBaseBinding, TransactionListDetailFragment transactionListDetailFragment) {
        super(1);
        this.$binding = transactionHistoryBaseBinding;
        this.$this_show = transactionListDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(BigDecimal bigDecimal) {
        BigDecimal authorizationAmount = bigDecimal;
        Intrinsics.checkNotNullParameter(authorizationAmount, "authorizationAmount");
        View voidButton = this.$binding.voidButton;
        int emptyLength = 0;
        // Both action buttons are disabled before the dialog opens, so a second tap cannot start
        // another capture or a void while it is up. This method never enables them again; the
        // cancel and dismiss listeners receive the binding for that.
        voidButton.setEnabled(false);
        this.$binding.captureButton.setEnabled(false);
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // Uses a US currency instance, so an amount of 12.5 becomes $12.50. The same string serves
        // as the hint's original amount and as the starting field text.
        String f = NumberFormat.getCurrencyInstance(locale).format(authorizationAmount);
        Intrinsics.checkNotNullExpressionValue(f, "getCurrencyInstance(locale).format(amount)");
        View view = LayoutInflater.from(this.$this_show.getContext()).inflate(R.layout.fragment_alert_with_input, null);
        AlertDialog.Builder onDismissListener = new AlertDialog.Builder(this.$this_show.getContext()).setView(view).setPositiveButton(R.string.lbl_capture, new card_input.handlers.DialogClickListener(view, this.$this_show, 1)).setNegativeButton(R.string.lbl_cancel, new DialogClickListener(6, this.$binding)).setOnDismissListener(new TaggedDismissListener(1, this.$binding));
        Intrinsics.checkNotNullExpressionValue(onDismissListener, "Builder(context)\n       \u2026rue\n                    }");
        onDismissListener.setOnKeyListener(new GreenKeyDialogListener());
        AlertDialog create = onDismissListener.create();
        ((TextView) view.findViewById(R.id.mTitleText)).setText(this.$this_show.getString(R.string.lbl_amount_to_capture));
        ((TextInputLayout) view.findViewById(R.id.mInputEditTextLayout)).setHint(this.$this_show.getString(R.string.original_authorization_template, f));
        ((TextView) view.findViewById(R.id.mMessageText)).setVisibility(View.GONE);
        EditText editText = (EditText) view.findViewById(R.id.mInputEditText);
        editText.setInputType(2);
        // Prefills the field with the formatted amount, for example $12.50.
        editText.setTextKeepState(f);
        CharSequence text = editText.getText();
        // Puts the caret after the prefilled text: for $12.50 the selection goes to index 6, and a
        // null text falls back to index 0.
        editText.setSelection(text != null ? text.length() : emptyLength);
        // The watcher is attached after the prefill, so setting the initial text does not pass
        // through it.
        editText.addTextChangedListener(new CurrencyTextWatcher(editText, new ConfirmButtonUpdater(create, this.$this_show)));
        create.show();
        // AlertDialog creates its buttons only when shown, so the tint has to come after show().
        // Index -1 is the positive capture button and -2 the negative cancel button set on the
        // builder.
        create.getButton(-1).setTextColor(ContextCompat.getColor(create.getContext(), R.color.valvonix_blue));
        create.getButton(-2).setTextColor(ContextCompat.getColor(create.getContext(), R.color.valvonix_blue));
        return Unit.INSTANCE;
    }
}
