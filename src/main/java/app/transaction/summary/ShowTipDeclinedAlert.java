/*
 * When a tip-declined message is emitted, shows an alert with the lbl_attention_tip_declined
 * title, that message as its body and a lbl_continue_without_tip button. It then replaces the
 * transaction result text with lbl_approved_transaction_tip_declined_result. The dialog is shown
 * before the text changes, and both happen on every call.
 */
package app.transaction.summary;

import android.app.AlertDialog;

import app.binding.FragmentTransactionSummaryBinding;
import app.ui.dialog2.GreenKeyDialogListener;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowTipDeclinedAlert extends Lambda<Unit> implements Function1<String, Unit> {
    public final TransactionSummaryFragment fragment;

    public ShowTipDeclinedAlert(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        String tipDeclinedMessage = str;
        // A null message throws here, before any dialog is built or text changed.
        Intrinsics.checkNotNullParameter(tipDeclinedMessage, "tipDeclinedMessage");
        TransactionSummaryFragment transactionSummaryFragment = this.fragment;
        // The button's null listener means pressing it only closes the dialog, with no further
        // action.
        AlertDialog.Builder builderPositiveButton = new AlertDialog.Builder(transactionSummaryFragment.getContext()).setTitle(transactionSummaryFragment.getString(R.string.lbl_attention_tip_declined)).setMessage(tipDeclinedMessage).setPositiveButton(R.string.lbl_continue_without_tip, null);
        Intrinsics.checkNotNullExpressionValue(builderPositiveButton, "Builder(context)\n       …ntinue_without_tip, null)");
        // The key listener is set on the builder so that the created dialog gets it.
        builderPositiveButton.setOnKeyListener(new GreenKeyDialogListener());
        builderPositiveButton.create().show();
        // The result text is changed right away, not when the dialog closes. It throws if the
        // binding is null.
        FragmentTransactionSummaryBinding binding = transactionSummaryFragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.transactionResultText.setText(transactionSummaryFragment.getString(R.string.lbl_approved_transaction_tip_declined_result));
        return Unit.INSTANCE;
    }
}
